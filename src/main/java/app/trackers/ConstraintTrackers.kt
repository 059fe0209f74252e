/*
 * Creates one WorkManager constraint tracker each for battery charging, battery-not-low, network
 * state and storage-not-low. All four share the given task executor.
 */
package app.trackers

import android.content.Context
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

internal class ConstraintTrackers(
    context: Context,
    taskExecutor: TaskExecutor
) {
    /**
     * The application context is used so the trackers hold no reference to a shorter-lived Context
     * such as an Activity.
     */
    val batteryChargingTracker = BatteryChargingTracker(context.applicationContext, taskExecutor)
    val batteryNotLowTracker = BatteryNotLowTracker(context.applicationContext, taskExecutor)
    val networkStateTracker = NetworkStateTracker(context.applicationContext, taskExecutor)
    val storageNotLowTracker = StorageNotLowTracker(context.applicationContext, taskExecutor)
}
