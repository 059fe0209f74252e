package app.food

/**
 * Wraps a FoodRecognizeResult from a successful recognition and prints as Success(result=...).
 */
internal data class SuccessState(val result: FoodRecognizeResult) : FoodAnalysis() {
    override fun toString(): String = "Success(result=$result)"
}
