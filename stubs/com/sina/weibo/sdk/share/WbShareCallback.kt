// Stand-in for the Weibo SDK's share callback (com.sina.weibo.sdk.share.WbShareCallback), which no registry serves.
package com.sina.weibo.sdk.share

import com.sina.weibo.sdk.common.UiError

interface WbShareCallback {
    fun onComplete()
    fun onError(error: UiError?)
    fun onCancel()
}
