package app.food

/**
 * Carries a recognition failure message and prints as Error(message=...).
 */
internal data class ErrorState(val message: String) : FoodAnalysis() {
    override fun toString(): String = "Error(message=$message)"
}
