package app.lifecycle

import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.Job.Key as JobKey
import kotlin.coroutines.CoroutineContext

/**
 * Closing this scope cancels its job, and does nothing when the context holds no job.
 */
class ClosableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScopeHolder {

    override fun close() {
        // Cancels the job of this scope, if the context has one.
        val job = coroutineContext[JobKey] as Job?
        job?.cancel(null)
    }
}
