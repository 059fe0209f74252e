package app.settings.ui

import android.app.Application
import android.app.NotificationManager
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
import com.ixtevel.android.ui.settings.ActivityManagementViewModel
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
import ui.registeringComponentActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = registeringComponentActivity(rule)

    private val server = AppServer().start()
    init { AndroidKeyStoreStandIn.install() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val storage = SecureStorage(app)
    private val prefs = UserPreferences(app)
    private val authManager = AuthManager(storage, prefs, AvatarCacheManager(app))
    private val sync = ProfileSyncService(authManager, prefs, Gson())

    @After
    fun stop() = server.stop()

    private fun waitUntil(check: suspend () -> Boolean) = rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { check() } }

    @Test
    fun restThresholdSetIsSavedAndARestPastItPostsTheReminder() {
        rule.setContent { RestReminderSettingsScreen({}, RestReminderViewModel(prefs, sync)) }
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(60f) }
        waitUntil { prefs.getRestReminderConfig().thresholdSeconds == 60 }

        val manager = RestReminderManager(app, prefs)
        runTest {
            manager.reminderStartTime = System.currentTimeMillis()
            CoroutineTask(manager, null, 7).invoke(null)
            assertTrue(testScheduler.currentTime in 59_000..60_000)
        }
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1003)
        assertEquals("已休息 60 秒，该继续训练了", posted.extras.getString("android.text"))
    }

    @Test
    fun themePickedIsAppliedSavedAndSynced() {
        val user = runBlocking { AuthService(DeviceIdProvider(storage, app), Gson(), storage).socialLoginQQ("qq-open-id", "qq-token").getOrThrow() }
        authManager.login(user.token!!, user.userId!!)
        val themes = ThemeManager(prefs, sync)
        rule.setContent { ThemePickerScreen({}, ThemePickerViewModel(themes)) }
        rule.onNodeWithText(ThemeOption.GREEN.label).performClick()
        waitUntil { prefs.themeFlow.first() == "green" && server.users[user.userId]!!.preferences["theme"]?.asString == "green" }
        assertEquals(ThemeOption.GREEN, themes.theme.value)
        // A fresh manager starts from what was saved.
        runBlocking { ThemeManager(prefs, sync).apply { initialize() }.theme.first() }.let { assertEquals(ThemeOption.GREEN, it) }
    }

    @Test
    fun movingAndDisablingActivitiesChangesTheWorkoutTabButTheLastStays() {
        runBlocking { prefs.saveActivityConfigs(listOf(ActivityConfig("coreTraining", true), ActivityConfig("hiking", true), ActivityConfig("indoorCycle", false))) }
        rule.setContent { ActivityManagementScreen({}, ActivityManagementViewModel(prefs, sync, ThemeManager(prefs, sync))) }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("徒步").fetchSemanticsNodes().isNotEmpty() }
        val enabled = suspend { prefs.getSettings().enabledActivities }

        rule.onAllNodesWithContentDescription("上移")[1].performClick()
        waitUntil { enabled() == listOf(WorkoutActivity.HIKING, WorkoutActivity.CORE_TRAINING) }
        rule.onAllNodes(isToggleable())[0].performClick()
        waitUntil { enabled() == listOf(WorkoutActivity.CORE_TRAINING) }
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onNodeWithText("确定").performClick()
        rule.onNodeWithText("批量管理").assertDoesNotExist()
        assertEquals(listOf(WorkoutActivity.CORE_TRAINING), runBlocking { enabled() })
    }
}
