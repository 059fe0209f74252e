/*
 * Checks that CLSLogger queues log items on the ClsDataAPI instance only once a user is logged in
 * and log upload is enabled, with device fields added to each item. It also checks that the app
 * going to the background and returning is logged. The shared ClsDataAPI instance is reset by
 * reflection for each test instance so queued starts empty, and since uploads happen off the
 * calling thread, the tests poll queued until a deadline.
 */
package com.ixtevel.android.logging

import android.os.Build
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import app.data.UserPreferences
import app.data.dataStore
import app.logging.LogLevel
import app.logging.logUploadCoroutine
import com.ixtevel.android.MainActivity
import com.ixtevel.android.TestIxteVelApp
import com.tencentcloudapi.cls.android.ClsDataAPI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testing.Accounts
import testing.settle
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CLSLoggerTest {
    private val server = AppServer().start()
    private val accounts = Accounts()
    private val context = accounts.context
    /**
     * Lazy, so CLSLogger is built only inside a test body, after cls below has reset the shared
     * ClsDataAPI instance.
     */
    private val logger by lazy { CLSLogger(context, accounts.deviceIds, DeviceInfo(context), NetworkInfo(context), accounts.authManager, accounts.preferences) }
    // the stand-in is process-wide: start from a fresh, uninitialised one
    private val cls = ClsDataAPI::class.java.getDeclaredField("shared")
        .apply { isAccessible = true; set(null, null) }.let { ClsDataAPI.sharedInstance(context) }

    @After
    fun stop() = server.stop()

    @Test
    fun logsReachClsWithDeviceFieldsOnlyWhenLoggedInAndAllowed() = runBlocking {
        // No user is logged in yet, so nothing may reach the queue.
        logUploadCoroutine(true, logger, "logged out", LogLevel.INFO, null)
        assertTrue(cls.queued.isEmpty())

        val userId = accounts.phoneUser("13600001234")
        // The user is now logged in but has upload switched off in DataStore, so the next call
        // must still queue nothing.
        context.dataStore.edit { it[UserPreferences.logUploadEnabled] = false }
        logUploadCoroutine(false, logger, "upload off", LogLevel.INFO, null)
        assertTrue(cls.queued.isEmpty())

        context.dataStore.edit { it[UserPreferences.logUploadEnabled] = true }
        // The item reaches the queue asynchronously, so the loop below polls every 20 ms for at
        // most 10 s.
        logger.writeLog("workout saved", LogLevel.ERROR, mapOf("sets" to 3))
        val deadline = System.currentTimeMillis() + 10_000
        while (cls.queued.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // single() also fails if more than one item was queued, including any left by the calls
        // above.
        val (topic, item) = cls.queued.single()
        // The topic is the user id prefixed with "local-".
        assertEquals("local-$userId", topic)
        assertEquals("ERROR", item.contents["level"])
        assertEquals("workout saved", item.contents["message"])
        assertEquals(accounts.deviceIds.getDeviceId(), item.contents["device_id"])
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", item.contents["device_model"])
        assertEquals("Android ${Build.VERSION.RELEASE}", item.contents["os_version"])
        assertEquals("android", item.contents["platform"])
        // Extra fields are stored as strings, so the Int 3 arrives as "3".
        assertEquals("3", item.contents["sets"])
    }

    /**
     * The host creates no provider of the manifest: the test does its part for androidx.startup's, which starts
     * ProcessLifecycleOwner. It tells the app's going to the background after a short delay, and its coming back.
     */
    @Test
    @Config(application = TestIxteVelApp::class)
    fun theAppGoingToTheBackgroundAndComingBackIsLogged() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "Lei.Fitness.androidx-startup")
        val events = { cls.queued.map { it.second.contents["event"] } }
        ActivityScenario.launch(MainActivity::class.java).use { app ->
            app.onActivity { accounts.phoneUser("13600004321", it.authManager) }
            // CREATED stops the activity; ProcessLifecycleOwner reports the background only after
            // a delay, which idling the main looper for 1 s lets pass.
            app.moveToState(Lifecycle.State.CREATED)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            settle { "background" in events() }
            app.moveToState(Lifecycle.State.RESUMED)
            settle { "foreground" in events() }
            assertTrue(events().containsAll(listOf("background", "foreground")))
        }
        // Runs any main-looper messages posted within a second after the scenario has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
