/*
 * Auth code and echoed state from a successful WeChat login.
 */
package com.ixtevel.android.auth

data class WeChatLoginResult(
    val code: String,
    val state: String?
)
