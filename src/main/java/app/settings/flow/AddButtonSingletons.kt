/*
 * Filters an upstream flow with a suspending predicate, chosen by mode. Mode 0 drops the leading
 * run of matches. Any other mode forwards the leading run, and WorkoutSessionContent ends
 * collection by throwing an AbortException.
 */
package app.settings.flow

import kotlinx.coroutines.flow.FlowCollector
import app.settings.flow.internal.AbortException

class AddButtonSingletons(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>,
    private val block: suspend (Any?) -> Boolean,
    private val mode: Int,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Skip values while block matches, then pass everything on.
            0 -> {
                // Latches after the first mismatch, so block is not called again; with block "<
                // 3", the values 1, 2, 5, 1 emit 5, 1.
                var isDone = false
                upstream.collect(
                    FlowCollector<Any?> { value ->
                        if (!isDone) {
                            if (block(value)) return@FlowCollector
                            isDone = true
                        }
                        collector.emit(value)
                    },
                )
            }

            // Pass values on while block matches, then stop collecting.
            else -> {
                val session = WorkoutSessionContent(block, collector)
                try {
                    upstream.collect(session)
                } catch (e: AbortException) {
                    // An abort whose owner is a different collector is rethrown.
                    if (e.owner != session) {
                        throw e
                    }
                }
            }
        }
    }
}
