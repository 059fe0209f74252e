/*
 * Holds the fields copied from a successful Weibo token; uid may be empty.
 */
package com.ixtevel.android.auth

data class WeiboLoginResult(
    val accessToken: String,
    val uid: String,
    val refreshToken: String?,
    val expiresIn: Long
)
