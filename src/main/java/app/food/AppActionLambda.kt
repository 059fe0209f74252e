package app.food

import android.net.Uri
import android.util.Log
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.work.impl.model.WorkSpec
import app.state.StateCollector
import app.support.CoroutineTask
import com.ixtevel.android.food.FoodCaptureViewModel
import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.ui.settings.RestReminderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// ---------------------------------------------------------------------------
// AppActionLambda — coroutine bodies that share one class. [mode] picks the body;
// the captured values are held in [owner], [first] and [second].
// ---------------------------------------------------------------------------

class AppActionLambda(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val mode: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves owner null. Only modes 1, 2, 4 and 7 never read owner.
     */
    constructor(first: Any?, second: Any?, mode: Int) : this(null, first, second, mode)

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

    private suspend fun saveEntry(): Unit {
        val entry = first as FoodEntry
        val capture = owner as FoodCaptureViewModel
        val tag = capture.logTag
        try {
            // The cast is inside the try, so a second value that is not a Uri is logged rather
            // than thrown.
            val imagePath = second as Uri
            capture.repository.saveEntry(entry, imagePath)
            // Set only after saveEntry returns. On failure the flag keeps its old value.
            capture.entrySaved.value = true
            Log.d(tag, "Entry saved: ${entry.foodName}")
        } catch (e: Exception) {
            Log.e(tag, "Failed to save entry", e)
        }
    }

    private suspend fun sendToChannel(): Any {
        val channel = first as h4.x_2
        // Any Throwable from o is captured here instead of propagating.
        val result = runCatching { channel.o(second) }
        // Success is held as Unit, a failure as a closed holder with its cause.
        val holder = if (result.isSuccess) Unit else h4.j_2(result.exceptionOrNull())
        return h4.l_2(holder)
    }

    private suspend fun emitAllProduced(p1: CoroutineScope): Unit {
        val collector = first as i4.j_2
        val flow = second as j4.e_2
        val channel = flow.h(p1)
        i4.l_2.i(collector, channel, true)
    }

    private suspend fun invokeTransform(): Unit {
        (owner as j4.k_2).e(first as i4.j_2, second)
    }

    private suspend fun getForegroundInfo(): Unit {
        throw IllegalStateException("Not implemented")
    }

    private suspend fun collectIntoState(): Unit {
        val producer = second as ProduceStateScope<Any?>
        val source = first as i4.i_2
        val context = owner as CoroutineContext
        // With no extra context, values are collected in the calling coroutine. Otherwise
        // collection runs inside withContext on that context.
        if (context == EmptyCoroutineContext) {
            val consumer = StateCollector(producer, 0)
            source.collect(consumer)
        } else {
            withContext(context, CoroutineTask(source, producer, null, 15))
        }
    }

    private suspend fun trackConstraints(): Unit {
        val spec = first as WorkSpec
        val tracker = owner as w1.g_2
        val controllers = tracker.a as List<t1.d_2>

        // Only controllers whose b returns true for spec contribute a flow.
        val flows: List<i4.i_2> = controllers.filter { controller ->
            controller.b(spec)
        }.map { controller ->
            i4.c_2(
                CoroutineTask(controller, null, 16),
                EmptyCoroutineContext,
                -2,
                h4.a_2.SUSPEND,
            )
        }

        var combined: i4.i_2 = i4.o0_2(flows.toList().toTypedArray())
        if (combined !is i4.b1_2) {
            combined = i4.h_2(combined, i4.l_2.a)
        }

        val listener = second as s1.e_2
        combined.collect(i4.z_2(3, listener, spec))
    }

    private suspend fun setRestReminderConfig(): Unit {
        val update = first as (RestReminderConfig) -> RestReminderConfig
        val viewModel = second as RestReminderViewModel
        val mutable = viewModel.mutableConfig
        // The in-memory config is replaced before it is stored and synced. If either later call
        // throws, the new value is already visible.
        val updated = update(mutable.value)
        mutable.value = updated
        viewModel.preferencesManager.setRestReminderConfig(updated)
        // Only the rest_reminder key is sent, holding the config as a JSON string.
        viewModel.profileSyncService.syncExtras(mapOf("rest_reminder" to updated.toJsonString()))
    }

    private suspend fun seekTo(): Unit {
        val backStack = first as State<List<y0.m_2>>
        val target = owner as SeekableTransitionState<y0.m_2>
        // At least two back-stack entries are needed, and the target is the second-to-last one.
        // For example, size 3 gives index 1. With fewer than two, the lookup throws
        // IndexOutOfBoundsException.
        val priorEntry = backStack.value[backStack.value.size - 2]
        val seekValue = (second as MutableFloatState).floatValue
        target.seekTo(seekValue, priorEntry)
    }
}
