/*
 * Starts constraint tracking for one WorkSpec on its own coroutine: a new parentless Job plus the
 * given dispatcher form the scope, AppActionLambda kind 6 runs with the tracker, spec and
 * listener, and the returned Job is the caller's only handle to cancel it.
 */
package app.work

import androidx.work.Logger
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import app.food.AppActionLambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object WorkConstraintsTracking {
    val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")

    fun startTracking(
        host: WorkConstraintsTracker,
        spec: WorkSpec,
        dispatcher: CoroutineDispatcher,
        listener: OnConstraintsStateChangedListener
    ): Job {
        val job = Job()
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(dispatcher.plus(job)).launch(block = AppActionLambda(host, spec, listener, 6) as suspend CoroutineScope.() -> Unit)
        return job
    }
}
