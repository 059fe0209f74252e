/*
 * Lists the tags used to describe exercises by equipment, training context, movement pattern, load
 * or intent, muscle focus and type of core work. Each constant carries a display label in tagName.
 * id returns the constant's name, and hashtag puts '#' in front of the label. ExerciseMuscleMapper
 * reads the focus tags and several pattern and load tags to decide which muscles an exercise
 * trains.
 */
package com.ixtevel.android.model

/**
 * Exercise tags for categorization.
 */
enum class ExerciseTag(
    val tagName: String
) {
    // ── Equipment ──────────────────────────────────────────────────────────────
    BARBELL("杠铃"),
    DUMBBELL("哑铃"),
    KETTLEBELL("壶铃"),
    MACHINE("器械"),
    CABLE("绳索"),
    BODYWEIGHT("自重"),
    SMITH_MACHINE("史密斯"),
    BENCH("卧推凳"),
    PULLUP_BAR("单杠"),
    DIP_BAR("双杠"),
    AB_WHEEL("健腹轮"),

    // ── Training context ──────────────────────────────────────────────────────
    POWERLIFTING("力量举"),
    WEIGHTLIFTING_ACCESSORY("举重辅助"),
    BODYBUILDING("健美增肌"),
    CALISTHENICS("自重训练"),
    CONDITIONING("体能"),
    MOBILITY("灵活性"),
    FULL_BODY_STRENGTH("全身力量"),

    // ── Movement / pattern ────────────────────────────────────────────────────
    COMPOUND("复合动作"),
    ISOLATION("孤立训练"),
    /**
     * In ExerciseMuscleMapper, the pattern tags from here through VERTICAL_PULL add only secondary
     * muscles and never primary ones.
     */
    SQUAT_PATTERN("深蹲模式"),
    HINGE_PATTERN("髋铰链"),
    HORIZONTAL_PRESS("水平推"),
    VERTICAL_PRESS("垂直推"),
    HORIZONTAL_PULL("水平拉"),
    VERTICAL_PULL("垂直拉"),
    CARRY_PATTERN("负重行走"),

    // ── Load / intent ─────────────────────────────────────────────────────────
    HEAVY_LOAD("大重量"),
    LOW_BACK_FRIENDLY("低腰背压力"),
    /**
     * CORE_BRACING and UNILATERAL are the load/intent tags that ExerciseMuscleMapper reads, and
     * they add only secondary muscles.
     */
    CORE_BRACING("核心强化"),
    UNILATERAL("单侧"),
    BALANCE("平衡"),
    GRIP_STRENGTH("握力"),
    SHOULDER_HEALTH("肩部健康"),
    POSTURE("姿态矫正"),

    // ── Muscle focus (primary) ────────────────────────────────────────────────
    CHEST_FOCUS("胸部主导"),
    UPPER_CHEST_FOCUS("上胸主导"),
    LAT_FOCUS("背阔肌主导"),
    UPPER_BACK_FOCUS("上背主导"),
    LOWER_BACK_FOCUS("下背主导"),
    QUAD_FOCUS("股四主导"),
    HAMSTRING_FOCUS("腘绳肌主导"),
    GLUTE_FOCUS("臀部主导"),
    CALVES_FOCUS("小腿主导"),
    FRONT_DELTS_FOCUS("前束主导"),
    SIDE_DELTS_FOCUS("中束主导"),
    REAR_DELTS_FOCUS("后束主导"),
    BICEPS_FOCUS("肱二主导"),
    TRICEPS_FOCUS("肱三主导"),
    CORE_FOCUS("核心主导"),

    // ── Core work types ───────────────────────────────────────────────────────
    ANTI_EXTENSION("抗伸展"),
    ANTI_ROTATION("抗旋转"),
    FLEXION("屈曲"),
    ROTATION("旋转");

    /**
     * id is the enum constant's name, for example "CHEST_FOCUS", so it does not change if a
     * tagName label is edited.
     */
    val id: String
        get() = name

    /**
     * For BARBELL, this is "#" followed by that constant's tagName.
     */
    val hashtag: String
        get() = "#$tagName"
}
