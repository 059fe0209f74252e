package app.food

import kotlinx.serialization.Serializable

/** 上传预处理请求 */
@Serializable
data class PrepareUploadRequest(
    val contentType: String,
    val contentLength: Int,
    val ext: String,
    val sha256: String? = null
)
