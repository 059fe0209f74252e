package com.ixtevel.android.logging

import android.os.Build
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.data.UserPreferences
import app.data.dataStore
import app.logging.LogLevel
import app.logging.logUploadCoroutine
import com.tencentcloudapi.cls.android.ClsDataAPI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testing.Accounts

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CLSLoggerTest {
    private val server = AppServer().start()
    private val accounts = Accounts()
    private val context = accounts.context
    private val logger = CLSLogger(context, accounts.deviceIds, DeviceInfo(context), NetworkInfo(context), accounts.authManager, accounts.preferences)
    // the stand-in is process-wide: start from a fresh, uninitialised one
    private val cls = ClsDataAPI::class.java.getDeclaredField("shared")
        .apply { isAccessible = true; set(null, null) }.let { ClsDataAPI.sharedInstance(context) }

    @After
    fun stop() = server.stop()

    @Test
    fun logsReachClsWithDeviceFieldsOnlyWhenLoggedInAndAllowedAndTheAppComingForwardIsLogged() = runBlocking {
        logUploadCoroutine(true, logger, "logged out", LogLevel.INFO, null)
        assertTrue(cls.queued.isEmpty())

        val userId = accounts.phoneUser("13600001234")
        context.dataStore.edit { it[UserPreferences.logUploadEnabled] = false }
        logUploadCoroutine(false, logger, "upload off", LogLevel.INFO, null)
        assertTrue(cls.queued.isEmpty())

        context.dataStore.edit { it[UserPreferences.logUploadEnabled] = true }
        logger.writeLog("workout saved", LogLevel.ERROR, mapOf("sets" to 3))
        val deadline = System.currentTimeMillis() + 10_000
        while (cls.queued.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val (topic, item) = cls.queued.single()
        assertEquals("local-$userId", topic)
        assertEquals("ERROR", item.contents["level"])
        assertEquals("workout saved", item.contents["message"])
        assertEquals(accounts.deviceIds.getDeviceId(), item.contents["device_id"])
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", item.contents["device_model"])
        assertEquals("Android ${Build.VERSION.RELEASE}", item.contents["os_version"])
        assertEquals("android", item.contents["platform"])
        assertEquals("3", item.contents["sets"])

        shadowOf(Looper.getMainLooper()).idle()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        while (cls.queued.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("foreground", cls.queued.last().second.contents["event"])
    }
}
