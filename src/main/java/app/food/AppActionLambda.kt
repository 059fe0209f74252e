/*
 * Bundles several suspend bodies into one callable class, and invoke runs the one chosen by mode
 * after casting owner, first and second to the types that body needs. The bodies save a food
 * entry, bridge channels and flows, copy a flow into produced state, forward constraint states to
 * a listener, update the rest reminder config and seek a navigation transition. Nothing checks the
 * types when an instance is built, so each mode must be paired with values of the matching types
 * or the cast throws once invoke runs.
 */
package app.food

import android.net.Uri
import android.util.Log
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import app.support.CoroutineTask
import com.ixtevel.android.food.FoodCaptureViewModel
import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.ui.settings.RestReminderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// ---------------------------------------------------------------------------
// AppActionLambda — coroutine bodies that share one class. [mode] picks the body;
// the captured values are held in [owner], [first] and [second].
// ---------------------------------------------------------------------------

@OptIn(InternalCoroutinesApi::class)
class AppActionLambda(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val mode: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves owner null, so it suits only modes 1, 2, 4 and 7; every other body casts owner to a
     * non-null type and would throw.
     */
    constructor(first: Any?, second: Any?, mode: Int) : this(null, first, second, mode)

    /**
     * Only mode 2 uses the scope passed in; values outside 0 to 7 fall through to seekTo.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? {
        when (mode) {
            0 -> return saveEntry()
            1 -> return sendToChannel()
            2 -> return emitAllProduced(p1)
            3 -> return invokeTransform()
            4 -> return getForegroundInfo()
            5 -> return collectIntoState()
            6 -> return trackConstraints()
            7 -> return setRestReminderConfig()
            else -> return seekTo()
        }
    }

    /**
     * The Uri cast sits inside try, so a missing image path is logged like a failed save and
     * leaves entrySaved unchanged.
     */
    private suspend fun saveEntry(): Unit {
        val entry = first as FoodEntry
        val capture = owner as FoodCaptureViewModel
        val tag = capture.logTag
        try {
            val imagePath = second as Uri
            capture.repository.saveEntry(entry, imagePath)
            // Set only after saveEntry returns, so true means the repository call finished without
            // throwing.
            capture.entrySaved.value = true
            Log.d(tag, "Entry saved: ${entry.foodName}")
        } catch (e: Exception) {
            Log.e(tag, "Failed to save entry", e)
        }
    }

    private suspend fun sendToChannel(): Any {
        val channel = first as SendChannel<Any?>
        val result = runCatching { channel.send(second) }
        // Success is held as Unit, a failure as a closed holder with its cause.
        val holder = if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
        return holder
    }

    private suspend fun emitAllProduced(p1: CoroutineScope): Unit {
        val collector = first as FlowCollector<Any?>
        val flow = second as ChannelFlow<Any?>
        // produceImpl opens a receive channel in the given scope, and emitAll hands each element
        // to collector until that channel closes.
        val channel = flow.produceImpl(p1)
        collector.emitAll(channel)
    }

    /**
     * Owner is an extension lambda: first becomes its receiver and second its argument.
     */
    private suspend fun invokeTransform(): Unit {
        (owner as suspend FlowCollector<Any?>.(Any?) -> Unit)(first as FlowCollector<Any?>, second)
    }

    private suspend fun getForegroundInfo(): Unit {
        throw IllegalStateException("Not implemented")
    }

    private suspend fun collectIntoState(): Unit {
        val producer = second as ProduceStateScope<Any?>
        val source = first as Flow<Any?>
        val context = owner as CoroutineContext
        // An empty context means no switch is needed, so the flow is collected in the caller's
        // coroutine; otherwise withContext moves collection into the given context.
        if (context == EmptyCoroutineContext) {
            val consumer = FlowCollector<Any?> { producer.value = it }
            source.collect(consumer)
        } else {
            withContext(context) { source.collect { producer.value = it } }
        }
    }

    private suspend fun trackConstraints(): Unit {
        val spec = first as WorkSpec
        val tracker = owner as WorkConstraintsTracker
        // track keeps the controllers that constrain spec, combines their flows and drops repeats.
        val combined = tracker.track(spec)

        val listener = second as OnConstraintsStateChangedListener
        // Each combined state goes to the listener together with the same spec.
        combined.collect { listener.onConstraintsStateChanged(spec, it) }
    }

    private suspend fun setRestReminderConfig(): Unit {
        val update = first as (RestReminderConfig) -> RestReminderConfig
        val viewModel = second as RestReminderViewModel
        // The view model keeps its config, store and sync private: its own updateConfig replaces the
        // in-memory config before it is stored and synced.
        viewModel.updateConfig(update)
    }

    /**
     * Needs at least two back stack entries, since it seeks toward the one just below the top.
     */
    private suspend fun seekTo(): Unit {
        val backStack = first as State<List<NavBackStackEntry>>
        val target = owner as SeekableTransitionState<NavBackStackEntry>
        // For a back stack [A, B, C], size 3 gives index 1, so the prior entry is B.
        val priorEntry = backStack.value[backStack.value.size - 2]
        // Reads the float once, so later changes to that state do not move this seek.
        val seekValue = (second as MutableFloatState).floatValue
        target.seekTo(seekValue, priorEntry)
    }
}
