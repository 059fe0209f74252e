// Stand-in for the Weibo SDK's image payload (com.sina.weibo.sdk.api.ImageObject), which no registry serves.
package com.sina.weibo.sdk.api

class ImageObject {
    var imageData: ByteArray? = null
}
