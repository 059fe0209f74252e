/*
 * Keeps a fixed catalogue of twenty muscles, each tagged with one of six MuscleCategory values
 * used here, and answers two queries over it. musclesByCategory groups the catalogue once, on
 * first access, and reuses that map afterwards, while findById scans the list on every call. Both
 * read only allMuscles, so adding a muscle means adding one entry there, and its grouping and
 * lookup follow with no other change.
 */
package com.ixtevel.android.model

/**
 * 肌肉注册表
 * 所有支持的肌肉
 */
object MuscleRegistry {
    /**
     * Order matters: the grouping and findById both follow it, so within each category entries
     * appear in the sequence written here. ids are meant to be distinct camel-case strings; with a
     * duplicate, findById would return only the earlier entry.
     */
    val allMuscles: List<MuscleMetadata> = listOf(
        // 胸部
        MuscleMetadata(
            id = "pectoralisMajor",
            name = "胸大肌",
            englishName = "Pectoralis Major",
            category = MuscleCategory.CHEST
        ),
        // 背部
        MuscleMetadata(
            id = "latissimusDorsi",
            name = "背阔肌",
            englishName = "Latissimus Dorsi",
            category = MuscleCategory.BACK
        ),
        MuscleMetadata(
            id = "trapezius",
            name = "斜方肌",
            englishName = "Trapezius",
            category = MuscleCategory.BACK
        ),
        MuscleMetadata(
            id = "rhomboids",
            name = "菱形肌",
            englishName = "Rhomboids",
            category = MuscleCategory.BACK
        ),
        MuscleMetadata(
            id = "erectorSpinae",
            name = "竖脊肌",
            englishName = "Erector Spinae",
            category = MuscleCategory.BACK
        ),
        // 肩部
        MuscleMetadata(
            id = "anteriorDeltoid",
            name = "三角肌前束",
            englishName = "Anterior Deltoid",
            category = MuscleCategory.SHOULDERS
        ),
        MuscleMetadata(
            id = "lateralDeltoid",
            name = "三角肌中束",
            englishName = "Lateral Deltoid",
            category = MuscleCategory.SHOULDERS
        ),
        MuscleMetadata(
            id = "posteriorDeltoid",
            name = "三角肌后束",
            englishName = "Posterior Deltoid",
            category = MuscleCategory.SHOULDERS
        ),
        // 手臂
        MuscleMetadata(
            id = "bicepsBrachii",
            name = "肱二头肌",
            englishName = "Biceps Brachii",
            category = MuscleCategory.ARMS
        ),
        MuscleMetadata(
            id = "tricepsBrachii",
            name = "肱三头肌",
            englishName = "Triceps Brachii",
            category = MuscleCategory.ARMS
        ),
        MuscleMetadata(
            id = "forearms",
            name = "前臂",
            englishName = "Forearms",
            category = MuscleCategory.ARMS
        ),
        // 核心
        MuscleMetadata(
            id = "rectusAbdominis",
            name = "腹直肌",
            englishName = "Rectus Abdominis",
            category = MuscleCategory.CORE
        ),
        MuscleMetadata(
            id = "obliques",
            name = "腹斜肌",
            englishName = "Obliques",
            category = MuscleCategory.CORE
        ),
        MuscleMetadata(
            id = "transverseAbdominis",
            name = "腹横肌",
            englishName = "Transverse Abdominis",
            category = MuscleCategory.CORE
        ),
        // 腿部
        MuscleMetadata(
            id = "quadriceps",
            name = "股四头肌",
            englishName = "Quadriceps",
            category = MuscleCategory.LEGS
        ),
        MuscleMetadata(
            id = "hamstrings",
            name = "腘绳肌",
            englishName = "Hamstrings",
            category = MuscleCategory.LEGS
        ),
        MuscleMetadata(
            id = "gluteusMaximus",
            name = "臀大肌",
            englishName = "Gluteus Maximus",
            category = MuscleCategory.LEGS
        ),
        MuscleMetadata(
            id = "gluteusMedius",
            name = "臀中肌",
            englishName = "Gluteus Medius",
            category = MuscleCategory.LEGS
        ),
        MuscleMetadata(
            id = "adductors",
            name = "内收肌群",
            englishName = "Adductors",
            category = MuscleCategory.LEGS
        ),
        MuscleMetadata(
            id = "calves",
            name = "小腿肌群",
            englishName = "Calves",
            category = MuscleCategory.LEGS
        ),
    )

    /** 按分类分组的肌肉（缓存优化） */
    val musclesByCategory: Map<MuscleCategory, List<MuscleMetadata>> by lazy {
        // groupBy keeps first-seen key order and list order, so CHEST is the first key and LEGS
        // holds six entries, from quadriceps to calves. A category with no muscles gets no key, so
        // looking it up returns null rather than an empty list. The default lazy is synchronized,
        // so concurrent first reads still compute the map once.
        allMuscles.groupBy { it.category }
    }

    fun findById(id: String): MuscleMetadata? {
        // Linear, exact, case-sensitive match on id: "calves" returns the last entry, while
        // "Calves" or any unknown id returns null.
        return allMuscles.find { it.id == id }
    }
}
