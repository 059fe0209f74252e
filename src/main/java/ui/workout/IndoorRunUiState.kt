/*
 * Holds an indoor run's recording flags and running totals, and formats the pace for display.
 */
package ui.workout

data class IndoorRunUiState(
    val isRecording: Boolean = false,
    val isPaused: Boolean = false,
    val durationSeconds: Int = 0,
    val steps: Int = 0,
    val distanceKm: Double = 0.0,
    val paceSecondsPerKm: Double = 0.0,
    val caloriesKcal: Double = 0.0,
    val currentCadence: Int = 0,
    val averageCadence: Int = 0
) {
    /**
     * A pace of zero or less, or above 3600 s/km, shows a placeholder; 330.0 gives 5'30".
     */
    val formatPace: String
        get() = if (paceSecondsPerKm <= 0 || paceSecondsPerKm > 3600) "--'--\""
        else "%d'%02d\"".format((paceSecondsPerKm / 60).toInt(), (paceSecondsPerKm % 60).toInt())
}
