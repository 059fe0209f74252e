package app.result

import kotlin.random.Random

/**
 * Yields 65536 through Int.MAX_VALUE. The bound plus the offset is exactly 2^31, so the sum never
 * overflows.
 */
object RequestCodeGenerator : () -> Int {
    // Random request code that never fits in the lower 16 bits
    override fun invoke(): Int = Random.Default.nextInt(2147418112) + 65536
}
