/*
 * Serializable request holding a file id, with mode defaulting to "fast".
 */
package app.food

@kotlinx.serialization.Serializable
data class RecognizeRequest(
    val fileId: String,
    val mode: String = "fast"
)
