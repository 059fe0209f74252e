/*
 * Catalogs each workout kind as a constant with a fixed raw string and per-kind properties
 * computed by when blocks: label, description, icon name, default enablement, chart color, MET
 * coefficients, outdoor default, category and a speed cap. The companion turns a raw string or
 * label back into a constant, returning null when nothing matches, and lists the constants that
 * are not deprecated. The when blocks for displayName, description, iconName and primaryType have
 * no else, so adding a constant forces an entry there, while the others silently give a new
 * constant their else value.
 */
package com.ixtevel.android.model

import androidx.compose.ui.graphics.Color

/**
 * fromRawValue compares against rawValue exactly, so renaming one makes the old string resolve to
 * null.
 */
enum class WorkoutActivity(val rawValue: String) {
    CORE_TRAINING("coreTraining"),
    RUNNING_OUTDOOR("runningOutdoor"),
    RUNNING_INDOOR("runningIndoor"),
    OUTDOOR_CYCLE("outdoorCycle"),
    INDOOR_CYCLE("indoorCycle"),
    HIKING("hiking"),
    OUTDOOR_WALK("outdoorWalk"),
    SQUAT("squat"),
    STRENGTH_TRAINING("strengthTraining"),
    CROSS_TRAINING("crossTraining"),
    POOL_SWIMMING("poolSwimming"),
    OPEN_SWIMMING("openSwimming"),
    SURFING("surfing"),
    SNOWBOARDING("snowboarding"),
    SKIING_DOWNHILL("skiingDownhill"),
    YOGA("yoga"),
    MEDITATION("meditation"),
    JUMP_ROPE("jumpRope"),
    STAIRS("stairs"),
    BASKETBALL("basketball"),
    SOCCER("soccer"),
    TENNIS("tennis"),
    BOXING("boxing"),
    DANCE("dance"),
    FISHING("fishing"),
    DISC_SPORTS("discSports");

    /**
     * fromDisplayName matches these strings exactly and takes the first hit, so two equal labels
     * would make the later constant unreachable by name.
     */
    val displayName: String get() = when (this) {
        CORE_TRAINING -> "核心锻炼"
        OUTDOOR_CYCLE -> "户外骑车"
        INDOOR_CYCLE -> "室内骑车"
        RUNNING_INDOOR -> "室内跑步"
        RUNNING_OUTDOOR -> "户外跑步"
        HIKING -> "徒步"
        OUTDOOR_WALK -> "户外步行"
        SQUAT -> "深蹲"
        STRENGTH_TRAINING -> "力量锻炼"
        CROSS_TRAINING -> "交叉锻炼"
        POOL_SWIMMING -> "泳池游泳"
        OPEN_SWIMMING -> "开放水域游泳"
        SURFING -> "冲浪"
        SNOWBOARDING -> "单板滑雪"
        SKIING_DOWNHILL -> "双板滑雪"
        YOGA -> "瑜伽"
        MEDITATION -> "冥想"
        JUMP_ROPE -> "跳绳"
        STAIRS -> "爬楼"
        BASKETBALL -> "篮球"
        SOCCER -> "足球"
        TENNIS -> "网球"
        BOXING -> "拳击"
        DANCE -> "舞蹈"
        FISHING -> "钓鱼"
        DISC_SPORTS -> "飞盘运动"
    }

    /**
     * Like displayName, this block has no else, so each new constant needs its own text.
     */
    val description: String get() = when (this) {
        CORE_TRAINING -> "核心力量与稳定性锻炼"
        OUTDOOR_CYCLE -> "户外骑行锻炼，提高心肺能力与腿部肌耐力"
        INDOOR_CYCLE -> "室内骑行锻炼，提高心肺能力与腿部肌耐力"
        RUNNING_INDOOR -> "室内跑步，适合跑步机锻炼"
        RUNNING_OUTDOOR -> "户外跑步，增强耐力和心肺功能"
        HIKING -> "长距离徒步，适合户外休闲与耐力锻炼"
        OUTDOOR_WALK -> "户外步行，适合日常活动与低强度有氧锻炼"
        SQUAT -> "下肢力量与臀腿肌群的基础锻炼动作"
        STRENGTH_TRAINING -> "器械或负重力量锻炼，提高全身力量水平"
        CROSS_TRAINING -> "交叉锻炼，多种方式组合，提高综合体能与表现"
        POOL_SWIMMING -> "泳池游泳，全面提高心肺功能与全身力量"
        OPEN_SWIMMING -> "开放水域游泳，注意安全与环境变化"
        SURFING -> "冲浪运动，增强平衡能力与核心控制"
        SNOWBOARDING -> "单板滑雪，提升平衡、协调和下肢力量"
        SKIING_DOWNHILL -> "双板滑雪，适合雪场高速滑行与转弯技巧锻炼"
        YOGA -> "瑜伽，提升柔韧性、平衡感与身心放松"
        MEDITATION -> "冥想练习，帮助减压、集中注意力与情绪调节"
        JUMP_ROPE -> "跳绳，增强心肺能力与协调性"
        STAIRS -> "爬楼锻炼，加强下肢力量与心肺耐力"
        BASKETBALL -> "篮球，提升爆发力、协调性与团队配合"
        SOCCER -> "足球，提高耐力、速度和协调性"
        TENNIS -> "网球，提升灵活性、反应能力与上肢力量"
        BOXING -> "拳击，增强力量、耐力与灵敏度"
        DANCE -> "舞蹈，提高身体协调性与节奏感"
        FISHING -> "钓鱼，休闲放松，适度活动与亲近自然"
        DISC_SPORTS -> "飞盘运动，增强灵活性、爆发力与团队配合"
    }

    /**
     * Several constants share an icon name, e.g. RUNNING_INDOOR and RUNNING_OUTDOOR both give
     * directions_run, so the icon cannot identify the activity.
     */
    val iconName: String get() = when (this) {
        CORE_TRAINING -> "fitness_center"
        OUTDOOR_CYCLE -> "pedal_bike"
        INDOOR_CYCLE -> "directions_bike"
        RUNNING_INDOOR -> "directions_run"
        RUNNING_OUTDOOR -> "directions_run"
        HIKING -> "terrain"
        OUTDOOR_WALK -> "directions_walk"
        SQUAT -> "fitness_center"
        STRENGTH_TRAINING -> "fitness_center"
        CROSS_TRAINING -> "fitness_center"
        POOL_SWIMMING -> "pool"
        OPEN_SWIMMING -> "water"
        SURFING -> "surfing"
        SNOWBOARDING -> "snowboarding"
        SKIING_DOWNHILL -> "downhill_skiing"
        YOGA -> "self_improvement"
        MEDITATION -> "spa"
        JUMP_ROPE -> "sports"
        STAIRS -> "stairs"
        BASKETBALL -> "sports_basketball"
        SOCCER -> "sports_soccer"
        TENNIS -> "sports_tennis"
        BOXING -> "sports_mma"
        DANCE -> "celebration"
        FISHING -> "phishing"
        DISC_SPORTS -> "sports"
    }

    /**
     * Eleven constants default to enabled; any other constant, including one added later, falls to
     * else and starts disabled.
     */
    val defaultIsEnabled: Boolean
        get() = when (this) {
            CORE_TRAINING, OUTDOOR_CYCLE, INDOOR_CYCLE,
            RUNNING_OUTDOOR, RUNNING_INDOOR, HIKING, OUTDOOR_WALK,
            STRENGTH_TRAINING, YOGA, JUMP_ROPE, STAIRS -> true
            else -> false
        }

    /**
     * Constants in one group share a color, and any constant not listed, such as BASKETBALL or
     * FISHING, takes the else color.
     */
    val chartColor: Color get() = when (this) {
        YOGA, MEDITATION -> Color(0xFFA673FF)
        STAIRS -> Color(0xFF5A66F2)
        CORE_TRAINING, SQUAT, STRENGTH_TRAINING, CROSS_TRAINING -> Color(0xFFFF3380)
        OUTDOOR_CYCLE, INDOOR_CYCLE -> Color(0xFF00D999)
        RUNNING_OUTDOOR, RUNNING_INDOOR -> Color(0xFFFF4D40)
        HIKING, OUTDOOR_WALK -> Color(0xFFFFB319)
        POOL_SWIMMING, OPEN_SWIMMING -> Color(0xFF00BFFF)
        else -> Color(0xFFFF8C33)
    }

    /** 运动阶段的 MET 系数，按活动类型给出 */
    val metForWork: Double get() = when (this) {
        // Unlisted constants such as SQUAT, CROSS_TRAINING or MEDITATION fall to the else value
        // 5.0, the same as strength training.
        CORE_TRAINING, STRENGTH_TRAINING -> 5.0
        OUTDOOR_CYCLE, INDOOR_CYCLE -> 7.0
        RUNNING_OUTDOOR, RUNNING_INDOOR -> 9.0
        HIKING -> 6.0
        POOL_SWIMMING, OPEN_SWIMMING -> 8.0
        YOGA -> 3.0
        JUMP_ROPE -> 10.0
        BASKETBALL, SOCCER, TENNIS, BOXING -> 7.0
        DANCE -> 5.5
        else -> 5.0
    }
    /**
     * True only for the five listed constants; INDOOR_CYCLE, RUNNING_INDOOR, POOL_SWIMMING and all
     * others return false.
     */
    val isOutdoorDefault: Boolean
        get() = when (this) {
            OUTDOOR_CYCLE, RUNNING_OUTDOOR, HIKING, OUTDOOR_WALK, OPEN_SWIMMING -> true
            else -> false
        }
    /**
     * The STRENGTH group here is the same four constants for which isStrengthBased is true, so the
     * two lists must be changed together.
     */
    val primaryType: PrimaryType get() = when (this) {
        CORE_TRAINING, SQUAT, STRENGTH_TRAINING, CROSS_TRAINING -> PrimaryType.STRENGTH
        OUTDOOR_CYCLE, INDOOR_CYCLE, RUNNING_OUTDOOR, RUNNING_INDOOR,
        HIKING, OUTDOOR_WALK, POOL_SWIMMING, OPEN_SWIMMING, JUMP_ROPE, STAIRS -> PrimaryType.CARDIO
        SURFING, SNOWBOARDING, SKIING_DOWNHILL, BASKETBALL, SOCCER, TENNIS, BOXING,
        DANCE, DISC_SPORTS -> PrimaryType.SKILL
        YOGA -> PrimaryType.FLEXIBILITY
        MEDITATION -> PrimaryType.MIND_BODY
        FISHING -> PrimaryType.LEISURE
    }
    /**
     * For the current constants this equals primaryType == PrimaryType.STRENGTH.
     */
    val isStrengthBased: Boolean get() = when (this) {
        CORE_TRAINING, SQUAT, STRENGTH_TRAINING, CROSS_TRAINING -> true
        else -> false
    }
    /** 单样本速度上限（m/s） */
    val maxSampleSpeed: Double get() = when (this) {
        // Cycling allows 25 m/s, running 12 and walking or hiking 6; every other constant,
        // swimming included, gets 15.
        OUTDOOR_CYCLE, INDOOR_CYCLE -> 25.0
        RUNNING_OUTDOOR, RUNNING_INDOOR -> 12.0
        HIKING, OUTDOOR_WALK -> 6.0
        else -> 15.0
    }
    /**
     * The same 1.5 for every constant, unlike metForWork, which varies by activity.
     */
    val metForRest: Double get() = 1.5

    /**
     * FLEXIBILITY, MIND_BODY and LEISURE each hold one constant under primaryType.
     */
    enum class PrimaryType { STRENGTH, CARDIO, FLEXIBILITY, SKILL, MIND_BODY, LEISURE }

    companion object {
        /**
         * Linear scan over entries with an exact, case-sensitive comparison; an unknown string
         * gives null.
         */
        fun fromRawValue(rawValue: String): WorkoutActivity? = entries.firstOrNull { it.rawValue == rawValue }
        /**
         * Only the exact labels from displayName resolve; any other text gives null.
         */
        fun fromDisplayName(name: String): WorkoutActivity? = entries.firstOrNull { it.displayName == name }

        /** Cases that can still be parsed but are left out of [visibleCases]. */
        val deprecatedActivities: Set<WorkoutActivity> = setOf(SQUAT)
        /**
         * Recomputed on each access; SQUAT still resolves through both lookups but is left out
         * here, leaving 25 of the 26 constants.
         */
        val visibleCases: List<WorkoutActivity> get() = entries.filterNot { it in deprecatedActivities }
    }
}
