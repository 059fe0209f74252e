package app.support

/**
 * rrIntervals are milliseconds, and null rather than empty when none were sent.
 */
data class HeartRateSample(
    val timestamp: Long,
    val heartRate: Int,
    val rrIntervals: List<Int>?,
)
