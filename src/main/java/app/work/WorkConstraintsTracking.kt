package app.work

import androidx.work.impl.model.WorkSpec
import app.enummap.TrackerHost
import app.food.AppActionLambda
import coroutines.CoroutineLauncher
import coroutines.ScopeFactory
import coroutines.TaskDispatcher
import coroutines.TrackedJob
import logging.AppLogger

object WorkConstraintsTracking {
    val TAG = AppLogger.tagWithPrefix("WorkConstraintsTracker")

    fun startTracking(
        host: TrackerHost,
        spec: WorkSpec,
        dispatcher: TaskDispatcher,
        listener: AccountSettingsClickAction
    ): TrackedJob {
        // The job is added to the scope's context, so cancelling the returned job also cancels the
        // tracking block launched in that scope.
        val job = CoroutineLauncher.createJob()
        CoroutineLauncher.launch(
            ScopeFactory.create(dispatcher.plus(job)),
            block = AppActionLambda(host, spec, listener, null, 6)
        )
        return job
    }
}
