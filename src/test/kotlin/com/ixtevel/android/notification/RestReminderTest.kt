/*
 * Checks that RestReminderManager posts the rest reminder notification with id 1003 once the
 * default 90 s threshold has passed, and that cancelReminder removes it. runTest's virtual clock
 * lets the wait pass without real delay.
 */
package com.ixtevel.android.notification

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import app.support.CoroutineTask
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestReminderTest {

    @Test
    fun restPastItsThresholdPostsTheReminderAndCancelRemovesIt() = runTest {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = RestReminderManager(app, UserPreferences(app))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // As the core workout's rest starts it; the default threshold is 90 s.
        manager.reminderStartTime = System.currentTimeMillis()
        CoroutineTask(manager, null, 7).invoke(null)
        // Under runTest, delays only advance testScheduler's virtual time, so a clock past 89 000
        // ms shows the task waited out the threshold before posting.
        assertTrue(testScheduler.currentTime > 89_000)
        assertEquals("休息提醒", notifications.getNotification(1003).extras.getString("android.title"))
        manager.cancelReminder()
        assertNull(notifications.getNotification(1003))
    }
}
