package app.food

import kotlinx.serialization.Serializable

/**
 * Details returned when a food could not be identified with enough confidence.
 */
@Serializable
data class LowConfidenceResult(
  val foodName: String?,
  val confidence: Double?,
  val reason: String?,
  val message: String?,
) {
  /**
   * The serialization plugin attaches serializer() to this companion object.
   */
  companion object
}
