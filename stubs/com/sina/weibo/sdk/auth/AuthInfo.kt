// Stand-in for the Weibo SDK's app registration (com.sina.weibo.sdk.auth.AuthInfo), which no registry serves.
package com.sina.weibo.sdk.auth

import android.content.Context

class AuthInfo(context: Context, val appKey: String, val redirectUrl: String, val scope: String)
