package app.work

import androidx.work.impl.constraints.ConstraintsState as AccountHeaderUpdateScope
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import kotlinx.coroutines.flow.FlowCollector as Collector

suspend fun ConstraintEmitter(collector: Collector<AccountHeaderUpdateScope>, values: Array<out AccountHeaderUpdateScope?>) {
    val fallback = ConstraintsMet
    // Picks the first value that differs from the fallback, and a null counts as different. If
    // every value equals the fallback, the fallback itself is emitted.
    val selected = values.firstOrNull { it != fallback } ?: fallback
    collector.emit(selected)
}
