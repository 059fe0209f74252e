package app.food

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any field is absent.
 */
@Serializable
data class PrepareUploadResponse(
    val bucket: String,
    val region: String,
    val objectKey: String,
    val uploadUrl: String,
    val headers: Map<String, String>,
    val expiresAt: String,
    val fileId: String,
    val uploadToken: String
)
