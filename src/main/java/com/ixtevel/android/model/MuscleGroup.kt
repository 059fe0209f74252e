/*
 * Lists twenty muscles with Chinese display names; hashtag and id are derived on each read from
 * that name and from the constant name.
 */
package com.ixtevel.android.model

/**
 * 肌肉组枚举
 */
enum class MuscleGroup(val muscleName: String) {
    PECTORALIS_MAJOR("胸大肌"),
    ANTERIOR_DELTOID("三角肌前束"),
    LATERAL_DELTOID("三角肌中束"),
    POSTERIOR_DELTOID("三角肌后束"),
    LATISSIMUS_DORSI("背阔肌"),
    TRAPEZIUS("斜方肌"),
    RHOMBOIDS("菱形肌"),
    ERECTOR_SPINAE("竖脊肌"),
    BICEPS_BRACHII("肱二头肌"),
    TRICEPS_BRACHII("肱三头肌"),
    FOREARMS("前臂"),
    RECTUS_ABDOMINIS("腹直肌"),
    OBLIQUES("腹斜肌"),
    TRANSVERSE_ABDOMINIS("腹横肌"),
    QUADRICEPS("股四头肌"),
    HAMSTRINGS("腘绳肌"),
    GLUTE_MAXIMUS("臀大肌"),
    GLUTE_MEDIUS("臀中肌"),
    ADDUCTORS("内收肌群"),
    CALVES("小腿");

    /**
     * PECTORALIS_MAJOR yields "#胸大肌".
     */
    val hashtag: String get() = "#$muscleName"

    /**
     * Upper snake case, e.g. "PECTORALIS_MAJOR", not the camel-case ids used in MuscleRegistry.
     */
    val id: String get() = name
}
