package app.food

import kotlinx.serialization.Serializable

/**
 * Only foodName and confidence are required. Absent optional fields decode to null.
 */
@Serializable
data class FoodRecognizeResult(
    val foodName: String,
    val confidence: Double,
    val caloriesKcal: Double? = null,
    val portionGrams: Double? = null,
    val nutrients: Nutrients? = null,
    val notes: String? = null,
    val model: String? = null,
)
