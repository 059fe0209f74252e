package com.ixtevel.android.auth

/**
 * 认证异常
 */
class AuthException(
    val code: String,
    override val message: String
) : Exception(message)
