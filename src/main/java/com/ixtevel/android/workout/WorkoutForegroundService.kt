/*
 * Keeps the app in the foreground while a workout is recorded. onCreate registers a low-importance
 * notification channel, and onStartCommand either posts an ongoing notification with
 * startForeground or removes it and stops the service, depending on the intent action. Because
 * onCreate runs before the first onStartCommand, the channel always exists when the notification
 * is built.
 */
package com.ixtevel.android.workout

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.ixtevel.android.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 运动记录期间运行的前台服务。
 *
 * 生命周期：
 *   ACTION_START_WORKOUT → startForeground()，显示常驻通知
 *   ACTION_STOP_WORKOUT  → stopForeground() + stopSelf()
 */
@AndroidEntryPoint
class WorkoutForegroundService : Service() {

    @Inject
    lateinit var sessionRecorder: WorkoutSessionRecorder

    companion object {
        const val ACTION_START_WORKOUT = "com.ixtevel.android.ACTION_START_WORKOUT"
        private const val ACTION_STOP_WORKOUT = "com.ixtevel.android.ACTION_STOP_WORKOUT"
        private const val CHANNEL_ID = "workout_service_channel"
        private const val NOTIFICATION_ID = 1002
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val channel = NotificationChannel(
            CHANNEL_ID,
            "运动记录",
            NotificationManager.IMPORTANCE_LOW   // 低重要性：不发声音，不弹 Heads-up
        ).apply {
            description = "运动记录进行中"
            setShowBadge(false)
        }
        // Creating a channel whose ID already exists does not add a duplicate, so running this on
        // every onCreate is harmless.
        getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(channel)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, or the null intent a sticky restart delivers, falls through without
        // calling startForeground.
        when (intent?.action) {
            ACTION_START_WORKOUT -> {
                // A missing "activity_name" extra falls back to the generic label shown in the
                // notification text.
                val activityName = intent?.getStringExtra("activity_name") ?: "运动"

                // 点击通知回到 MainActivity 的 PendingIntent
                val pendingIntent = PendingIntent.getActivity(
                    this, 0,
                    Intent(this, MainActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val notification = NotificationCompat.Builder(this, CHANNEL_ID).apply {
                    setContentTitle("IxteVel")
                    setContentText("$activityName 进行中...")
                    setSmallIcon(android.R.drawable.ic_menu_mylocation)
                    setContentIntent(pendingIntent)
                    setOngoing(true)  // 用户不可滑除
                }.build()

                startForeground(NOTIFICATION_ID, notification)
            }

            ACTION_STOP_WORKOUT -> {
                // STOP_FOREGROUND_REMOVE also clears the notification before the service stops
                // itself.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        return START_STICKY   // 进程被杀后系统会尝试重建服务
    }
}
