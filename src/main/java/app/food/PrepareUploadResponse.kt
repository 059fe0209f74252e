/*
 * Carries the server's reply to an upload preparation, decoded with kotlinx.serialization. It
 * gives the storage location (bucket, region, object key), the URL and headers for the upload, an
 * expiry, and the file id and token for the upload.
 */
package app.food

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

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
) {
    /**
     * Array order follows the constructor's property order.
     */
    companion object {
        /** Each field's serializer, by index; headers (4) is the only map. */
        val serializers: Array<KSerializer<*>> = arrayOf(
            String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            MapSerializer(String.serializer(), String.serializer()),
            String.serializer(), String.serializer(), String.serializer()
        )
    }
}
