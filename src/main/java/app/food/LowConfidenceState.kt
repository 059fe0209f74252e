package app.food

/**
 * Carries a low-confidence message and prints as LowConfidence(message=...).
 */
internal data class LowConfidenceState(val message: String) : FoodAnalysis() {
    override fun toString(): String = "LowConfidence(message=$message)"
}
