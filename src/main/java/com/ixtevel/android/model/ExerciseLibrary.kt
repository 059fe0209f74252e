/*
 * Builds one fixed, in-memory catalogue of exercise definitions and answers lookups against it.
 * Each entry pairs three strings with one BodyPart category, one ExerciseInputType and a set of
 * ExerciseTag values. The list is created on the first read of builtInExercises, which each of the
 * four query functions triggers. Kotlin's default lazy mode runs that builder at most once, even
 * if several threads read it first at the same moment. The query functions scan the same shared
 * list in order and never change it, so they need no call order, and every result keeps catalogue
 * order.
 */
package com.ixtevel.android.model

/**
 * 常用动作库
 */
object ExerciseLibrary {

    /** 完整动作库 */
    val builtInExercises: List<ExerciseDefinition> by lazy {
        // The six BodyPart aliases below only shorten the entries; each entry gets exactly one
        // category, which filterByCategory compares with ==. The entries are grouped as chest
        // (13), back (13), legs (21), shoulders (11), arms (9) and core (10), 77 in all. Example:
        // filterByCategory(BodyPart.ARMS) returns 9 entries, from barbell_curl to
        // close_grip_bench. A BodyPart value given to no entry returns an empty list.
        val chest = BodyPart.CHEST
        // Category and tags are set separately for each entry. Here deadlift is filed under back,
        // while romanian_deadlift and sumo_deadlift sit under legs. So
        // filterByCategory(BodyPart.BACK) returns deadlift but neither of the other two, even
        // though all three carry HINGE_PATTERN.
        val back = BodyPart.BACK
        // Legs is the largest group, with 21 entries. It holds both squat and hinge movements,
        // plus the glute, adductor and calf isolation work.
        val legs = BodyPart.LEGS
        // Shoulders includes shrug, which is tagged UPPER_BACK_FOCUS rather than any delt tag. So
        // it turns up in filterByTag(ExerciseTag.UPPER_BACK_FOCUS) next to the back rows, but not
        // in filterByCategory(BodyPart.BACK).
        val shoulders = BodyPart.SHOULDERS
        // Tag filters cut across categories. close_grip_bench is filed under arms but tagged
        // HORIZONTAL_PRESS, so filterByTag(ExerciseTag.HORIZONTAL_PRESS) returns 12 entries: the
        // 11 pressing and fly entries from chest, then this one from arms.
        val arms = BodyPart.ARMS
        // Core holds 10 entries, but farmer_walk is the only one without CORE_FOCUS. So
        // filterByTag(ExerciseTag.CORE_FOCUS) returns 9 entries, while
        // filterByCategory(BodyPart.CORE) returns all 10.
        val core = BodyPart.CORE

        // Each entry gets exactly one input type, assigned by hand rather than worked out from its
        // tags. Counting case by case: 60 entries use weight-and-reps, 14 use bodyweight, 2 use
        // timed and 1 uses timed-with-weight.
        val wt = ExerciseInputType.WEIGHT_AND_REPS
        // The 14 bodyweight entries are push_up, chest_dips, pull_up, chin_up, back_extension,
        // bodyweight_squat, glute_bridge and seven core moves. assisted_pull_up uses the
        // weight-and-reps type instead, although it lives next to pull_up.
        val bw = ExerciseInputType.BODYWEIGHT
        // Only plank and side_plank use the timed type.
        val timed = ExerciseInputType.TIMED
        // Only farmer_walk uses timed-with-weight. It is also the only core entry tagged with
        // equipment (DUMBBELL and KETTLEBELL).
        val tww = ExerciseInputType.TIMED_WITH_WEIGHT

        // The order of this list is the order every query returns, because filter and find walk it
        // from the start. Every id string appears once, so findById has at most one match. If a
        // duplicate id were added, find would return the earlier entry and hide the later one. An
        // unknown id gives null. Tags are held in a set, so repeating a tag in one entry has no
        // effect. An entry may carry several equipment tags: shrug and skullcrusher both have
        // BARBELL and DUMBBELL, so they appear in both tag filters.
        listOf(
            // ===== 胸部 =====
            ExerciseDefinition("barbell_bench_press", "杠铃卧推", "Barbell Bench Press", chest, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.BENCH, ExerciseTag.POWERLIFTING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.CHEST_FOCUS, ExerciseTag.HEAVY_LOAD)),
            ExerciseDefinition("incline_barbell_bench", "上斜杠铃卧推", "Incline Barbell Bench Press", chest, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.BENCH, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.UPPER_CHEST_FOCUS)),
            ExerciseDefinition("decline_barbell_bench", "下斜杠铃卧推", "Decline Barbell Bench Press", chest, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.BENCH, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.CHEST_FOCUS)),
            ExerciseDefinition("dumbbell_bench_press", "哑铃卧推", "Dumbbell Bench Press", chest, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BENCH, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.CHEST_FOCUS)),
            ExerciseDefinition("incline_dumbbell_bench", "上斜哑铃卧推", "Incline Dumbbell Bench Press", chest, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BENCH, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.UPPER_CHEST_FOCUS)),
            ExerciseDefinition("dumbbell_fly", "哑铃飞鸟", "Dumbbell Fly", chest, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.CHEST_FOCUS)),
            ExerciseDefinition("incline_dumbbell_fly", "上斜哑铃飞鸟", "Incline Dumbbell Fly", chest, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BENCH, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.UPPER_CHEST_FOCUS)),
            ExerciseDefinition("machine_chest_press", "器械推胸", "Machine Chest Press", chest, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.CHEST_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("smith_bench_press", "史密斯卧推", "Smith Machine Bench Press", chest, wt,
                setOf(ExerciseTag.SMITH_MACHINE, ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.CHEST_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("cable_crossover", "龙门架夹胸", "Cable Crossover", chest, wt,
                setOf(ExerciseTag.CABLE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.CHEST_FOCUS)),
            ExerciseDefinition("pec_deck_fly", "夹胸机/蝴蝶机", "Pec Deck Fly", chest, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.CHEST_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),

            // 胸部 - 自重
            ExerciseDefinition("push_up", "俯卧撑", "Push-up", chest, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.CALISTHENICS, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.CHEST_FOCUS, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("chest_dips", "双杠臂屈伸", "Dips", chest, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.DIP_BAR, ExerciseTag.CALISTHENICS, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.CHEST_FOCUS, ExerciseTag.TRICEPS_FOCUS)),

            // ===== 背部 =====
            ExerciseDefinition("pull_up", "引体向上", "Pull-up", back, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.PULLUP_BAR, ExerciseTag.CALISTHENICS, ExerciseTag.COMPOUND, ExerciseTag.VERTICAL_PULL, ExerciseTag.LAT_FOCUS, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("chin_up", "反握引体", "Chin-up", back, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.PULLUP_BAR, ExerciseTag.CALISTHENICS, ExerciseTag.COMPOUND, ExerciseTag.VERTICAL_PULL, ExerciseTag.LAT_FOCUS, ExerciseTag.BICEPS_FOCUS, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("assisted_pull_up", "辅助引体向上", "Assisted Pull-up", back, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.COMPOUND, ExerciseTag.VERTICAL_PULL, ExerciseTag.LAT_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("lat_pulldown", "高位下拉", "Lat Pulldown", back, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.VERTICAL_PULL, ExerciseTag.LAT_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("barbell_row", "杠铃划船", "Barbell Row", back, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.POWERLIFTING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PULL, ExerciseTag.UPPER_BACK_FOCUS, ExerciseTag.HEAVY_LOAD, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("dumbbell_row", "哑铃划船", "Dumbbell Row", back, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PULL, ExerciseTag.LAT_FOCUS, ExerciseTag.UPPER_BACK_FOCUS, ExerciseTag.UNILATERAL)),
            ExerciseDefinition("t_bar_row", "T杆划船", "T-Bar Row", back, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PULL, ExerciseTag.UPPER_BACK_FOCUS, ExerciseTag.HEAVY_LOAD)),
            ExerciseDefinition("seated_cable_row", "坐姿绳索划船", "Seated Cable Row", back, wt,
                setOf(ExerciseTag.CABLE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PULL, ExerciseTag.UPPER_BACK_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("machine_row", "器械划船", "Machine Row", back, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PULL, ExerciseTag.UPPER_BACK_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("straight_arm_pulldown", "直臂下压", "Straight Arm Pulldown", back, wt,
                setOf(ExerciseTag.CABLE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.LAT_FOCUS, ExerciseTag.SHOULDER_HEALTH)),
            ExerciseDefinition("dumbbell_pullover", "哑铃仰卧上拉", "Dumbbell Pullover", back, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BENCH, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.LAT_FOCUS, ExerciseTag.CHEST_FOCUS)),
            // 背部 - 基础复合
            ExerciseDefinition("deadlift", "硬拉", "Deadlift", back, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.POWERLIFTING, ExerciseTag.COMPOUND, ExerciseTag.HINGE_PATTERN, ExerciseTag.HEAVY_LOAD, ExerciseTag.FULL_BODY_STRENGTH, ExerciseTag.LOWER_BACK_FOCUS, ExerciseTag.HAMSTRING_FOCUS, ExerciseTag.GLUTE_FOCUS, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("back_extension", "山羊挺身", "Back Extension", back, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.COMPOUND, ExerciseTag.HINGE_PATTERN, ExerciseTag.LOWER_BACK_FOCUS, ExerciseTag.GLUTE_FOCUS)),

            // ===== 腿部 =====
            ExerciseDefinition("barbell_squat", "杠铃深蹲", "Barbell Squat", legs, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.POWERLIFTING, ExerciseTag.COMPOUND, ExerciseTag.SQUAT_PATTERN, ExerciseTag.GLUTE_FOCUS, ExerciseTag.QUAD_FOCUS, ExerciseTag.HEAVY_LOAD, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("bodyweight_squat", "深蹲", "Bodyweight Squat", legs, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.CALISTHENICS, ExerciseTag.COMPOUND, ExerciseTag.SQUAT_PATTERN, ExerciseTag.GLUTE_FOCUS, ExerciseTag.QUAD_FOCUS, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("front_squat", "颈前深蹲", "Front Squat", legs, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.WEIGHTLIFTING_ACCESSORY, ExerciseTag.COMPOUND, ExerciseTag.SQUAT_PATTERN, ExerciseTag.QUAD_FOCUS, ExerciseTag.CORE_BRACING, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("goblet_squat", "高脚杯深蹲", "Goblet Squat", legs, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.SQUAT_PATTERN, ExerciseTag.QUAD_FOCUS, ExerciseTag.GLUTE_FOCUS, ExerciseTag.CORE_BRACING, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("smith_squat", "史密斯深蹲", "Smith Machine Squat", legs, wt,
                setOf(ExerciseTag.SMITH_MACHINE, ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.SQUAT_PATTERN, ExerciseTag.QUAD_FOCUS, ExerciseTag.GLUTE_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("leg_press", "倒蹬/腿举", "Leg Press", legs, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.SQUAT_PATTERN, ExerciseTag.QUAD_FOCUS, ExerciseTag.GLUTE_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY, ExerciseTag.HEAVY_LOAD)),
            ExerciseDefinition("lunge", "箭步蹲", "Lunge", legs, wt,
                setOf(ExerciseTag.COMPOUND, ExerciseTag.UNILATERAL, ExerciseTag.BALANCE, ExerciseTag.QUAD_FOCUS, ExerciseTag.GLUTE_FOCUS)),
            ExerciseDefinition("bulgarian_split_squat", "保加利亚分腿蹲", "Bulgarian Split Squat", legs, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.UNILATERAL, ExerciseTag.BALANCE, ExerciseTag.QUAD_FOCUS, ExerciseTag.GLUTE_FOCUS, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("step_up", "台阶上步", "Step-up", legs, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.COMPOUND, ExerciseTag.UNILATERAL, ExerciseTag.BALANCE, ExerciseTag.QUAD_FOCUS, ExerciseTag.GLUTE_FOCUS)),
            ExerciseDefinition("hack_squat", "哈克深蹲", "Hack Squat", legs, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.SQUAT_PATTERN, ExerciseTag.QUAD_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY, ExerciseTag.HEAVY_LOAD)),
            ExerciseDefinition("leg_extension", "坐姿腿屈伸", "Leg Extension", legs, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.QUAD_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("leg_curl", "腿弯举", "Leg Curl", legs, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.HAMSTRING_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("romanian_deadlift", "罗马尼亚硬拉", "Romanian Deadlift", legs, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.COMPOUND, ExerciseTag.HINGE_PATTERN, ExerciseTag.HAMSTRING_FOCUS, ExerciseTag.GLUTE_FOCUS, ExerciseTag.CORE_BRACING, ExerciseTag.HEAVY_LOAD)),
            ExerciseDefinition("sumo_deadlift", "相扑硬拉", "Sumo Deadlift", legs, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.POWERLIFTING, ExerciseTag.COMPOUND, ExerciseTag.HINGE_PATTERN, ExerciseTag.GLUTE_FOCUS, ExerciseTag.HEAVY_LOAD, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("hip_thrust", "臀推", "Hip Thrust", legs, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.GLUTE_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY, ExerciseTag.HEAVY_LOAD)),
            ExerciseDefinition("glute_bridge", "臀桥（自重）", "Glute Bridge", legs, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.COMPOUND, ExerciseTag.GLUTE_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("cable_kickback", "绳索后踢", "Cable Glute Kickback", legs, wt,
                setOf(ExerciseTag.CABLE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.GLUTE_FOCUS, ExerciseTag.UNILATERAL)),
            ExerciseDefinition("hip_abduction_machine", "坐姿髋外展 (夹腿机向外)", "Machine Hip Abduction", legs, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.GLUTE_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("hip_adduction_machine", "坐姿髋内收 (夹腿机向内)", "Machine Hip Adduction", legs, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("calf_raise", "提踵", "Calf Raise", legs, wt,
                setOf(ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.CALVES_FOCUS)),
            ExerciseDefinition("seated_calf_raise", "坐姿提踵", "Seated Calf Raise", legs, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.CALVES_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),

            // ===== 肩部 =====
            ExerciseDefinition("barbell_overhead_press", "杠铃推举", "Barbell Overhead Press", shoulders, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.POWERLIFTING, ExerciseTag.COMPOUND, ExerciseTag.VERTICAL_PRESS, ExerciseTag.FRONT_DELTS_FOCUS, ExerciseTag.CORE_BRACING, ExerciseTag.HEAVY_LOAD)),
            ExerciseDefinition("seated_dumbbell_press", "坐姿哑铃推举", "Seated Dumbbell Press", shoulders, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.VERTICAL_PRESS, ExerciseTag.FRONT_DELTS_FOCUS, ExerciseTag.SIDE_DELTS_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("machine_shoulder_press", "器械推肩", "Machine Shoulder Press", shoulders, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.VERTICAL_PRESS, ExerciseTag.FRONT_DELTS_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("smith_shoulder_press", "史密斯推肩", "Smith Machine Shoulder Press", shoulders, wt,
                setOf(ExerciseTag.SMITH_MACHINE, ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.VERTICAL_PRESS, ExerciseTag.FRONT_DELTS_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("arnold_press", "阿诺德推举", "Arnold Press", shoulders, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.VERTICAL_PRESS, ExerciseTag.FRONT_DELTS_FOCUS, ExerciseTag.SIDE_DELTS_FOCUS)),
            ExerciseDefinition("lateral_raise", "哑铃侧平举", "Lateral Raise", shoulders, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.SIDE_DELTS_FOCUS)),
            ExerciseDefinition("cable_lateral_raise", "绳索侧平举", "Cable Lateral Raise", shoulders, wt,
                setOf(ExerciseTag.CABLE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.SIDE_DELTS_FOCUS)),
            ExerciseDefinition("front_raise", "哑铃前平举", "Front Raise", shoulders, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.FRONT_DELTS_FOCUS)),
            ExerciseDefinition("reverse_fly", "俯身飞鸟", "Reverse Fly", shoulders, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.REAR_DELTS_FOCUS, ExerciseTag.POSTURE)),
            ExerciseDefinition("face_pull", "面拉", "Face Pull", shoulders, wt,
                setOf(ExerciseTag.CABLE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.REAR_DELTS_FOCUS, ExerciseTag.SHOULDER_HEALTH, ExerciseTag.POSTURE)),
            ExerciseDefinition("shrug", "耸肩", "Shrug", shoulders, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BARBELL, ExerciseTag.BODYBUILDING, ExerciseTag.COMPOUND, ExerciseTag.UPPER_BACK_FOCUS, ExerciseTag.GRIP_STRENGTH)),

            // ===== 手臂 =====
            ExerciseDefinition("barbell_curl", "杠铃弯举", "Barbell Curl", arms, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.BICEPS_FOCUS)),
            ExerciseDefinition("ez_bar_curl", "EZ杠弯举", "EZ-Bar Curl", arms, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.BICEPS_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("dumbbell_curl", "哑铃弯举", "Dumbbell Curl", arms, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.BICEPS_FOCUS)),
            ExerciseDefinition("hammer_curl", "锤式弯举", "Hammer Curl", arms, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.BICEPS_FOCUS, ExerciseTag.GRIP_STRENGTH)),
            ExerciseDefinition("preacher_curl", "牧师凳弯举", "Preacher Curl", arms, wt,
                setOf(ExerciseTag.MACHINE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.BICEPS_FOCUS, ExerciseTag.LOW_BACK_FRIENDLY)),
            ExerciseDefinition("triceps_pushdown", "绳索下压", "Triceps Pushdown", arms, wt,
                setOf(ExerciseTag.CABLE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.TRICEPS_FOCUS)),
            ExerciseDefinition("skullcrusher", "仰卧臂屈伸", "Skullcrusher", arms, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.DUMBBELL, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.TRICEPS_FOCUS, ExerciseTag.BENCH)),
            ExerciseDefinition("overhead_triceps_ext", "颈后臂屈伸", "Overhead Triceps Extension", arms, wt,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.CABLE, ExerciseTag.BODYBUILDING, ExerciseTag.ISOLATION, ExerciseTag.TRICEPS_FOCUS, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("close_grip_bench", "窄距卧推", "Close-grip Bench Press", arms, wt,
                setOf(ExerciseTag.BARBELL, ExerciseTag.BENCH, ExerciseTag.POWERLIFTING, ExerciseTag.COMPOUND, ExerciseTag.HORIZONTAL_PRESS, ExerciseTag.TRICEPS_FOCUS, ExerciseTag.HEAVY_LOAD)),

            // ===== 核心 =====
            ExerciseDefinition("plank", "平板支撑", "Plank", core, timed,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.CORE_FOCUS, ExerciseTag.ANTI_EXTENSION, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("side_plank", "侧支撑", "Side Plank", core, timed,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.CORE_FOCUS, ExerciseTag.ANTI_ROTATION, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("crunch", "卷腹", "Crunch", core, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.CORE_FOCUS, ExerciseTag.FLEXION, ExerciseTag.ISOLATION)),
            ExerciseDefinition("sit_up", "仰卧起坐", "Sit-up", core, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.CORE_FOCUS, ExerciseTag.FLEXION, ExerciseTag.COMPOUND)),
            ExerciseDefinition("hanging_leg_raise", "悬垂举腿", "Hanging Leg Raise", core, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.PULLUP_BAR, ExerciseTag.CORE_FOCUS, ExerciseTag.FLEXION, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("russian_twist", "俄罗斯转体", "Russian Twist", core, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.CORE_FOCUS, ExerciseTag.ROTATION, ExerciseTag.CONDITIONING)),
            ExerciseDefinition("ab_wheel_rollout", "健腹轮", "Ab Wheel Rollout", core, bw,
                setOf(ExerciseTag.AB_WHEEL, ExerciseTag.BODYWEIGHT, ExerciseTag.CORE_FOCUS, ExerciseTag.ANTI_EXTENSION, ExerciseTag.CORE_BRACING)),
            ExerciseDefinition("v_up", "V字起身", "V-up", core, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.CORE_FOCUS, ExerciseTag.FLEXION, ExerciseTag.CONDITIONING)),

            ExerciseDefinition("farmer_walk", "农夫行走", "Farmer's Walk", core, tww,
                setOf(ExerciseTag.DUMBBELL, ExerciseTag.KETTLEBELL, ExerciseTag.CARRY_PATTERN, ExerciseTag.COMPOUND, ExerciseTag.GRIP_STRENGTH, ExerciseTag.CORE_BRACING, ExerciseTag.CONDITIONING)),
            ExerciseDefinition("dead_bug", "死虫", "Dead Bug", core, bw,
                setOf(ExerciseTag.BODYWEIGHT, ExerciseTag.CORE_FOCUS, ExerciseTag.ANTI_EXTENSION, ExerciseTag.CORE_BRACING, ExerciseTag.LOW_BACK_FRIENDLY))
        )
    }

    /** 按分类过滤 */
    fun filterByCategory(category: BodyPart): List<ExerciseDefinition> =
        builtInExercises.filter { it.category == category }

    /** 按标签过滤 */
    fun filterByTag(tag: ExerciseTag): List<ExerciseDefinition> =
        builtInExercises.filter { it.tags.contains(tag) }

    /** 按ID查找 */
    fun findById(id: String): ExerciseDefinition? =
        builtInExercises.find { it.id == id }

    /** 按名称搜索 */
    fun searchByName(query: String): List<ExerciseDefinition> {
        // Kotlin's lowercase() with no argument ignores the device locale, so case folding is the
        // same on every device. Chinese characters have no case and pass through unchanged. The
        // query is not trimmed, so any spaces around it are part of the substring being searched
        // for.
        val lower = query.lowercase()
        // An empty query matches everything, because every string contains the empty string, so it
        // returns all 77 entries in catalogue order. A query that matches nothing returns an empty
        // list, not null.
        return builtInExercises.filter {
            // An entry matches if either of its two display strings contains the query, ignoring
            // case, and a match in both still returns that entry only once. Example: "curl"
            // returns 6 entries. Leg Curl comes first because legs precede arms in the list, then
            // the five arm curls. Both sides are lowercased again on each call; nothing is cached.
            it.name.lowercase().contains(lower) || it.englishName.lowercase().contains(lower)
        }
    }
}
