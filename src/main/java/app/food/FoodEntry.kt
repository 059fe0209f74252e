package app.food

import java.util.UUID
import kotlinx.serialization.Serializable

/** 本地记录条目 */
@Serializable
data class FoodEntry(
    val id: String = UUID.randomUUID().toString(),
    @JvmField val timestamp: Long = System.currentTimeMillis(),
    val source: String = "camera",
    val imagePath: String? = null,
    val foodName: String,
    val portionGrams: Double? = null,
    val caloriesKcal: Double? = null,
    val protein: Double? = null,
    val carbs: Double? = null,
    val fat: Double? = null,
    val confidence: Double? = null
)
