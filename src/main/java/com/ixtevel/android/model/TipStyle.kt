package com.ixtevel.android.model

import com.google.gson.annotations.SerializedName as b_2

// =============================================================================
// 枚举类型
// =============================================================================

/** 提示样式 */
enum class TipStyle {
    /**
     * The lowercase strings attached through b_2 stay separate from the constant names.
     */
    @b_2("info")
    INFO,
    @b_2("warning")
    WARNING,
    @b_2("danger")
    DANGER,
    @b_2("success")
    SUCCESS
}
