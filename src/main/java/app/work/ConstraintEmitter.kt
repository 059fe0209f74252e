/*
 * Emits one combined constraints state: the first entry not equal to ConstraintsMet, or
 * ConstraintsMet when the array is empty, every entry is met, or that first differing entry is
 * null.
 */
package app.work

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import kotlinx.coroutines.flow.FlowCollector

suspend fun ConstraintEmitter(collector: FlowCollector<ConstraintsState>, values: Array<out ConstraintsState?>) {
    val fallback = ConstraintsMet
    val selected = values.firstOrNull { it != fallback } ?: fallback
    collector.emit(selected)
}
