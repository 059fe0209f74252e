/*
 * These are the ways a QQ login can fail. toString maps each case to a display message, and for
 * AuthFailed it appends that case's message.
 */
package com.ixtevel.android.auth

/**
 * QQ 登录错误
 */
sealed class QQLoginError : Exception() {
    object NotInstalled : QQLoginError()
    object UserCancelled : QQLoginError()
    data class AuthFailed(override val message: String) : QQLoginError()
    object NetworkError : QQLoginError()

    final override fun toString(): String = when (this) {
        is NotInstalled -> "未安装 QQ"
        is UserCancelled -> "用户取消授权"
        is AuthFailed -> "授权失败: $message"
        is NetworkError -> "网络错误"
    }
}
