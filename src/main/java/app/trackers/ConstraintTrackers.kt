package app.trackers

import android.content.Context
import z1.BackgroundTaskExecutor

/**
 * Every tracker gets the application context, so holding these trackers never keeps a
 * shorter-lived context alive.
 */
internal class ConstraintTrackers(
    context: Context,
    taskExecutor: BackgroundTaskExecutor
) {
    // Tracker kind: 0 = battery charging, 1 = battery not low, 2 = storage not low
    val batteryChargingTracker = BroadcastStateTracker(context.applicationContext, taskExecutor, 0)
    val batteryNotLowTracker = BroadcastStateTracker(context.applicationContext, taskExecutor, 1)
    val networkStateTracker = NetworkStateTracker(context.applicationContext, taskExecutor)
    val storageNotLowTracker = BroadcastStateTracker(context.applicationContext, taskExecutor, 2)
}
