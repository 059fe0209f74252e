/*
 * A Hilt singleton for the rest reminder: constructing it registers the "rest_reminder"
 * notification channel, it holds the reminder's coroutine Job and start time, and cancelReminder
 * clears that state and removes the posted notification together.
 */
package com.ixtevel.android.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import javax.inject.Inject
import javax.inject.Singleton
import app.data.UserPreferences

@Singleton
class RestReminderManager @Inject constructor(
    @ApplicationContext val context: Context,
    val preferencesManager: UserPreferences
) {
    // 延迟任务引用（用于取消 Job）
    var reminderTask: Job? = null
    // 记录开始时间
    var reminderStartTime: Long = 0

    /**
     * Runs once per process because the class is a singleton; registering an existing channel id
     * again keeps the user's settings for that channel.
     */
    init {
        // 创建通知渠道（Android 8.0+）
        val channel = NotificationChannel(
            "rest_reminder",
            "休息提醒",
                4 // IMPORTANCE_HIGH
        ).apply {
            description = "训练中休息超时提醒"
            enableVibration(true)
            // Pattern in milliseconds: wait 0, vibrate 300, pause 200, vibrate 300.
            vibrationPattern = longArrayOf(0, 300, 200, 300)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build())
        }

        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(channel)
    }

    /**
     * 取消提醒
     */
    fun cancelReminder() {
        // Cancels the pending Job before the reference is dropped, since once it is nulled it can
        // no longer be reached to cancel.
        reminderTask?.cancel()
        reminderTask = null
        reminderStartTime = 0
        // Id 1003 must match the id the reminder notification is posted with (CoroutineTask variant 7).
        NotificationManagerCompat.from(context).cancel(1003)
    }

}
