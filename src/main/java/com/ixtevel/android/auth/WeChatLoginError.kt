/*
 * Describes WeChat login failures as exceptions that render as Chinese user-facing text.
 */
package com.ixtevel.android.auth

sealed class WeChatLoginError : Exception() {
    object NotInstalled : WeChatLoginError()
    object UserCancelled : WeChatLoginError()
    object AuthDenied : WeChatLoginError()
    data class AuthFailed(override val message: String) : WeChatLoginError()

    /**
     * Declared final, so the data class AuthFailed cannot generate its own toString and prints
     * "授权失败: " followed by its message.
     */
    final override fun toString(): String = when (this) {
        is NotInstalled -> "未安装微信"
        is UserCancelled -> "用户取消授权"
        is AuthDenied -> "用户拒绝授权"
        is AuthFailed -> "授权失败: $message"
    }
}
