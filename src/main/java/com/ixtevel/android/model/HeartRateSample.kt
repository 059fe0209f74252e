/*
 * Pairs a beats-per-minute reading with the Long timestamp at which it was taken.
 */
package com.ixtevel.android.model

data class HeartRateSample(
    val timestamp: Long,
    val bpm: Int
)
