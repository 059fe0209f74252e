package app.lifecycle

import coroutines.CoroutineScopeHolder
import coroutines.Job
import coroutines.JobKey
import kotlin.coroutines.CoroutineContext

/**
 * Closing this scope cancels its job, and does nothing when the context holds no job.
 */
class ClosableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScopeHolder {

    override fun close() {
        // Cancels the job of this scope, if the context has one.
        val job = coroutineContext[JobKey.INSTANCE] as Job?
        job?.cancel(null)
    }
}
