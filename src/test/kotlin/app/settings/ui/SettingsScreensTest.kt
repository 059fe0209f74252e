/*
 * Tests the remaining settings screens under Robolectric: rest reminder, theme picker, the two
 * activity management screens and Bluetooth devices. The fields build real SecureStorage,
 * UserPreferences, AuthManager and ProfileSyncService on the test application, after the key store
 * replacement is installed. Each test drives its screen, then uses the local waitUntil, which
 * idles the main looper on every poll, until the preferences or the server show the change.
 * Teardown stops the server and clears the preferences.
 */
package app.settings.ui

import android.app.Application
import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import app.settings.theme.ThemeOption
import app.support.CoroutineTask
import app.support.DeviceKind
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager
import com.google.gson.Gson
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.model.ActivityConfig
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.notification.RestReminderManager
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.sync.ProfileSyncService
import com.ixtevel.android.theme.ThemeManager
import com.ixtevel.android.ui.settings.ActivityManageViewModel
import com.ixtevel.android.ui.settings.ActivityManagementViewModel
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel
import com.ixtevel.android.ui.settings.RestReminderViewModel
import com.ixtevel.android.ui.settings.ThemePickerViewModel
import com.ixtevel.android.util.DeviceIdProvider
import com.ixtevel.android.utils.AvatarCacheManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = withComposeActivity(rule)

    private val server = AppServer().start()
    /**
     * Kotlin runs init blocks and property initializers in source order, so install() has run
     * before SecureStorage is built two lines below.
     */
    init { AndroidKeyStoreStandIn.install() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val storage = SecureStorage(app)
    private val prefs = UserPreferences(app)
    private val authManager = AuthManager(storage, prefs, AvatarCacheManager(app))
    private val sync = ProfileSyncService(authManager, prefs, Gson())

    /** DataStore outlives the test's application: leave no settings behind for the next test. */
    @After
    fun stop() {
        server.stop()
        runBlocking { prefs.clear() }
    }

    /**
     * Each poll first runs the work queued on the main looper, then evaluates the suspend check
     * through runBlocking. The wait gives up after 5 s.
     */
    private fun waitUntil(check: suspend () -> Boolean) = rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { check() } }

    @Test
    fun restThresholdSetIsSavedAndARestPastItPostsTheReminder() {
        rule.setContent { RestReminderSettingsScreen({}, RestReminderViewModel(prefs, sync)) }
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(60f) }
        waitUntil { prefs.getRestReminderConfig().thresholdSeconds == 60 }

        val manager = RestReminderManager(app, prefs)
        // Runs under virtual time. The check is that the scheduler's clock has moved forward by
        // roughly the 60 s threshold, between 59 000 and 60 000 ms, before the reminder is posted.
        runTest {
            manager.reminderStartTime = System.currentTimeMillis()
            CoroutineTask(manager, null, 7).invoke(null)
            assertTrue(testScheduler.currentTime in 59_000..60_000)
        }
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1003)
        // The posted text contains the stored threshold of 60 seconds.
        assertEquals("已休息 60 秒，该继续训练了", posted.extras.getString("android.text"))
    }

    @Test
    fun themePickedIsAppliedSavedAndSynced() {
        // Logs in through the server's QQ login, so theme sync has a real user record to write to.
        val user = runBlocking { AuthService(DeviceIdProvider(storage, app), Gson(), storage).socialLoginQQ("qq-open-id", "qq-token").getOrThrow() }
        authManager.login(user.token!!, user.userId!!)
        val themes = ThemeManager(prefs, sync)
        rule.setContent { ThemePickerScreen({}, ThemePickerViewModel(themes)) }
        rule.onNodeWithText(ThemeOption.GREEN.label).performClick()
        // Waits until the saved theme and the server preference both read "green".
        waitUntil { prefs.themeFlow.first() == "green" && server.users[user.userId]!!.preferences["theme"]?.asString == "green" }
        assertEquals(ThemeOption.GREEN, themes.theme.value)
        // A fresh manager starts from what was saved.
        runBlocking { ThemeManager(prefs, sync).apply { initialize() }.theme.first() }.let { assertEquals(ThemeOption.GREEN, it) }
    }

    @Test
    fun movingAndDisablingActivitiesChangesTheWorkoutTabButTheLastStays() {
        // Starts with two enabled activities in the order coreTraining, hiking, plus one disabled
        // activity.
        runBlocking { prefs.saveActivityConfigs(listOf(ActivityConfig("coreTraining", true), ActivityConfig("hiking", true), ActivityConfig("indoorCycle", false))) }
        rule.setContent { ActivityManagementScreen({}, ActivityManagementViewModel(prefs, sync, ThemeManager(prefs, sync))) }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("徒步").fetchSemanticsNodes().isNotEmpty() }
        val enabled = suspend { prefs.getSettings().enabledActivities }

        // "上移" on the second row moves hiking ahead of core training. The enabled list keeps that
        // order.
        rule.onAllNodesWithContentDescription("上移")[1].performClick()
        waitUntil { enabled() == listOf(WorkoutActivity.HIKING, WorkoutActivity.CORE_TRAINING) }
        rule.onAllNodes(isToggleable())[0].performClick()
        // Switching off the first row, now hiking, leaves core training as the only enabled
        // activity.
        waitUntil { enabled() == listOf(WorkoutActivity.CORE_TRAINING) }
        rule.onAllNodes(isToggleable())[0].performClick()
        // Another tap on the first switch is confirmed with "确定". Afterwards "批量管理" must be
        // absent, and core training is still the only enabled activity.
        rule.onNodeWithText("确定").performClick()
        rule.onNodeWithText("批量管理").assertDoesNotExist()
        assertEquals(listOf(WorkoutActivity.CORE_TRAINING), runBlocking { enabled() })
    }

    @Test
    fun scanListsAHeartRateStrapAndTheConnectedOneShowsItsBpm() {
        // Both Bluetooth permissions are granted and the adapter is enabled before the manager is
        // built and the scan starts.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
        val manager = HeartRateBluetoothManager(app)
        rule.setContent { BluetoothDevicesScreen({}, BluetoothDevicesViewModel(manager)) }
        rule.onNodeWithText("扫描设备").performClick()
        rule.onNodeWithText("停止扫描").assertExists()

        // The shadowed scanner hands an advertisement of the heart-rate service to the scan's callback.
        val strap = adapter.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("Polar H10") }
        // parseFromBytes is called through reflection to build a ScanRecord from these bytes.
        val advertisement = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, byteArrayOf(3, 3, 0x0D, 0x18)) as ScanRecord
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single().onScanResult(1, ScanResult(strap, advertisement, -55, 0L))
        rule.onNodeWithText("Polar H10").assertExists()
        // The scan result's RSSI of -55 is shown as "-55 dBm", and the manager classifies the
        // device as HEART_RATE.
        rule.onNodeWithText("-55 dBm").assertExists()
        assertEquals(DeviceKind.HEART_RATE, manager.devices.value.single().type)

        // Tapping the row connects (ViewModelAction kind 5), then a measurement of 72 BPM.
        rule.onNodeWithText("Polar H10").performClick()
        val gatt = manager.gatt!!
        val measurement = BluetoothGattCharacteristic(HeartRateBluetoothManager.HEART_RATE_MEASUREMENT_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
            .apply { addDescriptor(BluetoothGattDescriptor(HeartRateBluetoothManager.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE)) }
        // The measurement characteristic carries a CCCD descriptor, and the service is made
        // discoverable before the connection, so discovery after connecting finds it.
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(HeartRateBluetoothManager.HEART_RATE_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(measurement) })
        shadowOf(gatt).notifyConnection(strap.address)
        // Runs the connection and discovery callbacks queued on the main looper before the
        // measurement is sent.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, measurement, byteArrayOf(0x00, 72))
        rule.onNodeWithText("72 BPM").assertExists()
        rule.onNodeWithText("断开").performClick()
        // Disconnecting removes the BPM reading from the screen.
        rule.onNodeWithText("72 BPM").assertDoesNotExist()
    }

    @Test
    fun activityManageSwitchesAnActivityOnAndOffTheWorkoutTabButNotTheLast() {
        // Core training starts enabled and hiking disabled.
        runBlocking { prefs.saveActivityConfigs(listOf(ActivityConfig("coreTraining", true), ActivityConfig("hiking", false))) }
        rule.setContent { ActivityManageScreen.show({}, ActivityManageViewModel(prefs)) }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("徒步").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(isToggleable())[1].performClick()
        // Enabling hiking appends it after core training, in the order the configs list gives.
        waitUntil { prefs.getSettings().enabledActivities == listOf(WorkoutActivity.CORE_TRAINING, WorkoutActivity.HIKING) }
        rule.onAllNodes(isToggleable())[0].performClick()
        waitUntil { prefs.getSettings().enabledActivities == listOf(WorkoutActivity.HIKING) }
        // Hiking is now the only enabled activity. Tapping its switch must leave it enabled. No
        // change is expected, so the test waits for idle instead of polling.
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.waitForIdle()
        assertEquals(listOf(WorkoutActivity.HIKING), runBlocking { prefs.getSettings().enabledActivities })
    }
}
