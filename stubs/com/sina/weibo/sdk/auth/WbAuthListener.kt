// Stand-in for the Weibo SDK's sign-in listener (com.sina.weibo.sdk.auth.WbAuthListener), which no registry serves.
package com.sina.weibo.sdk.auth

import com.sina.weibo.sdk.common.UiError

interface WbAuthListener {
    fun onComplete(token: Oauth2AccessToken?)
    fun onCancel()
    fun onError(error: UiError?)
}
