package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Closing this scope cancels its job, and does nothing when the context holds no job.
 */
class ClosableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {

    override fun close() {
        // Cancels the job of this scope, if the context has one.
        val job = coroutineContext[Job.Key] as Job?
        job?.cancel(null)
    }
}
