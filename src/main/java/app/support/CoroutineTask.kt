package app.support

import Lei.Fitness.R
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixtevel.android.food.FoodLogListViewModel
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.notification.RestReminderManager
import com.ixtevel.android.ui.history.WorkoutDetailViewModel
import com.ixtevel.android.ui.workout.GenericWorkoutViewModel
import com.ixtevel.android.ui.workout.IndoorRunViewModel
import kotlinx.coroutines.flow.update
import ui.workout.copy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies launched by several parts, chosen by variant: 0 logs the heart-rate service's
 * status, 3 deletes a food log entry, 7 posts the rest reminder once a rest passes its threshold, 12 saves a session whose set was edited, 23 ticks a generic workout's
 * time and calories (the activity's MET, the body weight, the time outside pauses), 24 saves a stopped generic workout, 25 ticks an
 * indoor run's time and pace. The other variants callers
 * launch belong to their screens.
 */
class CoroutineTask(
    val target: Any?,
    val extra: Any?,
    val continuation: Continuation<*>?,
    val variant: Int,
) : suspend (Any?) -> Unit {
    constructor(target: Any?, continuation: Continuation<*>?, variant: Int) : this(target, null, continuation, variant)
    constructor(target: Any?, variant: Int) : this(target, null, null, variant)

    override suspend fun invoke(value: Any?) {
        when (variant) {
            0 -> Log.d("HeartRateBTService", "status: $value")
            // The food log's delete: extra is the entry's id.
            3 -> (target as FoodLogListViewModel).repository.deleteEntry(extra as String)
            7 -> {
                val manager = target as RestReminderManager
                val config = manager.preferencesManager.preferencesFlow.first().restReminder
                if (!config.isEnabled) return
                // Counted from the rest's start, so time spent reading settings is not added.
                delay(config.thresholdSeconds * 1000L - (System.currentTimeMillis() - manager.reminderStartTime))
                val notification = NotificationCompat.Builder(manager.context, "rest_reminder")
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setContentTitle("休息提醒")
                    .setContentText("已休息 ${config.thresholdSeconds} 秒，该继续训练了")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSilent(!config.useSound)
                    .setAutoCancel(true)
                    .build()
                NotificationManagerCompat.from(manager.context).notify(1003, notification)
            }
            // The detail's set edit: the repository has no update, so the edited session is saved again.
            12 -> (target as WorkoutDetailViewModel).repository.saveSession(extra as WorkoutSession)
            23 -> {
                val vm = target as GenericWorkoutViewModel
                val activity = extra as WorkoutActivity
                while (true) {
                    delay(1000L)
                    val seconds = ((System.currentTimeMillis() - vm.sessionStartMillis - vm.lastTickMillis) / 1000).toInt()
                    val calories = (activity.metForWork * vm.bodyWeightKg * seconds / 3600.0).toInt()
                    vm.uiState.update { it.copy(elapsedSeconds = seconds, calories = calories) }
                }
            }
            24 -> (target as GenericWorkoutViewModel).repository.saveSession(extra as WorkoutSession)
            25 -> {
                // An indoor run's clock: time outside pauses, and the pace over the steps' distance.
                val vm = target as IndoorRunViewModel
                while (true) {
                    val seconds = ((System.currentTimeMillis() - vm.sessionStartMillis - vm.lastTickMillis) / 1000).toInt()
                    vm._uiState.update { it.copy(durationSeconds = seconds, paceSecondsPerKm = if (it.distanceKm > 0) seconds / it.distanceKm else 0.0) }
                    delay(1000L)
                }
            }
        }
    }
}
