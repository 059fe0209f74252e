package app.work

import androidx.work.Logger as AppLogger
import androidx.work.impl.constraints.OnConstraintsStateChangedListener as AccountSettingsClickAction
import androidx.work.impl.constraints.WorkConstraintsTracker as TrackerHost
import androidx.work.impl.model.WorkSpec
import app.coroutines.CoroutineLauncher
import app.food.AppActionLambda
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Job as TrackedJob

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
        val job = Job()
        CoroutineLauncher.launch(
            CoroutineScope(dispatcher.plus(job)),
            null, null, AppActionLambda(host, spec, listener, 6), 0
        )
        return job
    }
}
