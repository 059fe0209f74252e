package app.food

import kotlinx.serialization.Serializable

/** 识别结果. Only foodName and confidence are required. Absent optional fields decode to null. */
@Serializable
data class FoodRecognizeResult(
    val foodName: String,
    val confidence: Double,
    val caloriesKcal: Double? = null,
    val portionGrams: Double? = null,
    val nutrients: Nutrients? = null,                        // 可选营养成分
    val notes: String? = null,
    val model: String? = null                                // 模型名
) {
    @Serializable
    data class Nutrients(
        val protein: Double? = null,
        val carbs: Double? = null,
        val fat: Double? = null
    )
}
