/*
 * Emits ScaffoldTopBar values to the given collector, based on argument and the owner's startDelay
 * and stopDelay.
 */
package app.settings.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay

class CaptureUriUtils(private val owner: LoadedState) {
    suspend operator fun invoke(value: FlowCollector<Any?>, argument: Int) {
        val holder = owner

        if (argument > 0) {
            value.emit(ScaffoldTopBar.START)
            return
        }

        // When argument is zero or negative: wait startDelay, then emit STOP and wait stopDelay if
        // stopDelay is positive, then emit STOP_AND_RESET_REPLAY_CACHE.
        delay(holder.startDelay)

        if (holder.stopDelay > 0) {
            value.emit(ScaffoldTopBar.STOP)
            delay(holder.stopDelay)
        }

        value.emit(ScaffoldTopBar.STOP_AND_RESET_REPLAY_CACHE)
    }
}
