/*
 * Weibo login failures as one exception type, so callers can catch it and switch on the case.
 */
package com.ixtevel.android.auth

sealed class WeiboLoginError : Exception() {
    object NotInstalled : WeiboLoginError()
    object UserCancelled : WeiboLoginError()
    data class AuthFailed(override val message: String) : WeiboLoginError()
    object NetworkError : WeiboLoginError()

    /**
     * Covers all four subclasses with Chinese text, and AuthFailed appends its own message.
     */
    final override fun toString(): String = when (this) {
        is NotInstalled  -> "未安装微博"
        is UserCancelled -> "用户取消授权"
        is AuthFailed    -> "授权失败: $message"
        is NetworkError  -> "网络错误"
    }
}
