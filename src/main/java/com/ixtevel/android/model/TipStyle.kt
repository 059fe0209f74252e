package com.ixtevel.android.model

import com.google.gson.annotations.SerializedName

// =============================================================================
// 枚举类型
// =============================================================================

/** 提示样式 */
enum class TipStyle {
    /**
     * The lowercase strings attached through SerializedName stay separate from the constant names.
     */
    @SerializedName("info")
    INFO,
    @SerializedName("warning")
    WARNING,
    @SerializedName("danger")
    DANGER,
    @SerializedName("success")
    SUCCESS
}
