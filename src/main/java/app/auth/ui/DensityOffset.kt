/*
 * Converts a fixed float into a horizontal pixel offset without using density, so 2.6 becomes
 * IntOffset(3, 0).
 */
package app.auth.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class DensityOffset(
    private val x: Float,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(x.roundToInt(), 0)
    }
}
