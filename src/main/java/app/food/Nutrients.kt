/*
 * Holds optional protein, carb and fat amounts, each null unless given.
 */
package app.food

import kotlinx.serialization.Serializable

@Serializable
data class Nutrients(
    val protein: Double? = null,
    val carbs: Double? = null,
    val fat: Double? = null,
)
