package app.food

import kotlinx.serialization.Serializable

/** 上传预处理请求 */
/**
 * Only sha256 may be left out; when absent it decodes as null.
 */
@Serializable
data class PrepareUploadRequest(
    val contentType: String,
    val contentLength: Int,
    val ext: String,
    val sha256: String? = null
)
