/*
 * Foreground service that keeps a low-importance notification showing the live heart rate while a
 * strap is connected. onCreate registers the channel. The first onStartCommand of each instance
 * promotes the service with notification 1001 and starts two collectors on the injected
 * HeartRateBluetoothManager: one reposts the notification on each heart rate change, and one logs
 * the status. onDestroy cancels both collectors.
 */
package com.ixtevel.android.bluetooth

import Lei.Fitness.R
import app.support.LocalBinder
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HeartRateBluetoothService : Hilt_HeartRateBluetoothService() {
    companion object {
        const val DEFAULT_HEART_RATE = 0

        /** Started when the strap connects; HeartRateBluetoothManager.disconnect() stops it. */
        fun startService(context: Context) {
            // startForegroundService obliges the service to call startForeground soon after
            // starting, and onStartCommand does that before anything else.
            context.startForegroundService(Intent(context, HeartRateBluetoothService::class.java))
        }
    }

    @Inject
    lateinit var bluetoothManager: HeartRateBluetoothManager

    /**
     * onStartCommand runs on every start request, and this flag stops the collectors from being
     * launched twice.
     */
    private var started = false
    /**
     * With SupervisorJob, a failing collector does not cancel the other one; both collectors run
     * on the main thread.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        Log.d("HeartRateBTService", "Service created")
        val channel = NotificationChannel(
            "heart_rate_channel",
            "心率监测",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "显示实时心率数据"
            setShowBadge(false)
        }
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("HeartRateBTService", "Service destroyed")
        started = false
        serviceScope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("HeartRateBTService", "Service started")
        if (!started) {
            started = true

            val notification = buildNotification(DEFAULT_HEART_RATE)
            // Uses the same id 1001 as the later notify call, so each update replaces this
            // notification instead of adding one.
            startForeground(1001, notification)

            serviceScope.launch {
                // heartRate is a StateFlow, so the current value arrives at once and after that
                // only changed values.
                bluetoothManager.heartRate.collect { bpm ->
                    getSystemService(NotificationManager::class.java)!!.notify(1001, buildNotification(bpm))
                }
            }
            serviceScope.launch {
                bluetoothManager.status.collect { status ->
                    Log.d("HeartRateBTService", "status: $status")
                }
            }
        }
        // START_STICKY lets the system recreate the service after killing it and call
        // onStartCommand with a null intent; the new instance has started false, so it sets itself
        // up again.
        return START_STICKY
    }

    internal fun buildNotification(heartRate: Int): Notification {
        val packageName = packageName
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        val pendingIntent = launchIntent?.let {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and FLAG_IMMUTABLE
            // is required from API 31. If there is no launch activity, the notification gets no
            // tap action.
            PendingIntent.getActivity(
                this,
                0,
                it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // The default 0 means no reading yet: 72 gives a text with 72 BPM, and 0 gives the
        // monitoring message.
        val text = if (heartRate > 0) "心率: $heartRate BPM" else "正在监测心率..."
        // Ongoing and silent, so the notification cannot be swiped away and the frequent updates
        // make no sound.
        return NotificationCompat.Builder(this, "heart_rate_channel")
            .setContentTitle("心率带已连接")
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setOngoing(true)
            .setSilent(true)
            .setContentIntent(pendingIntent)
            .build()
    }
}
