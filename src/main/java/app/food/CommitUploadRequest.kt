package app.food

import kotlinx.serialization.Serializable

/** 上传提交确认请求 */
/**
 * fileId and uploadToken are required; a missing etag decodes as null.
 */
@Serializable
data class CommitUploadRequest(
    val fileId: String,
    val uploadToken: String,
    val etag: String? = null
)
