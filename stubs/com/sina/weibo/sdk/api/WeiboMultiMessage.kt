// Stand-in for the Weibo SDK's share message (com.sina.weibo.sdk.api.WeiboMultiMessage), which no registry serves.
package com.sina.weibo.sdk.api

class WeiboMultiMessage {
    var imageObject: ImageObject? = null
}
