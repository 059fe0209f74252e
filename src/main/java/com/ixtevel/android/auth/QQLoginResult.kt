package com.ixtevel.android.auth

/**
 * QQ 登录结果
 */
data class QQLoginResult(
    val openId: String,
    val accessToken: String,
    val expiresIn: Long,
    val nickname: String? = null,
    val avatarUrl: String? = null
)
