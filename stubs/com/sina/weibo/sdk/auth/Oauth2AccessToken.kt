// Stand-in for the Weibo SDK's token (com.sina.weibo.sdk.auth.Oauth2AccessToken), which no registry serves.
package com.sina.weibo.sdk.auth

class Oauth2AccessToken(val accessToken: String?, val uid: String?, val refreshToken: String?, val expiresTime: Long)
