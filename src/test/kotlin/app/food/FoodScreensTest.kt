/*
 * Compose tests for the food log list and the food capture screen, run under Robolectric against a
 * local AppServer. Each test builds its view models from the same FoodLogRepository, SecureStorage
 * and AuthManager fields. The After hook empties the repository and stops the server, so no
 * entries carry over into the next test. The compose rule and its rule chain are borrowed from a
 * KnowledgeScreensTest instance. Without a login, adding an entry calls the login callback. The
 * recognition test logs in first through AuthService against the server.
 */
package app.food

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import com.google.gson.Gson
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.food.FoodCaptureViewModel
import com.ixtevel.android.food.FoodLogListViewModel
import com.ixtevel.android.food.FoodLogRepository
import com.ixtevel.android.food.FoodRecognizeService
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.util.DeviceIdProvider
import com.ixtevel.android.utils.AvatarCacheManager
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.AppServer
import ui.knowledge.KnowledgeScreensTest

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FoodScreensTest {
    /**
     * Only the rules of this instance are used. chain is the rule JUnit applies around each test,
     * and rule is used directly for setContent and the queries.
     */
    private val screens = KnowledgeScreensTest()
    @get:Rule val chain = screens.chain
    private val rule = screens.rule
    /**
     * JUnit builds a new instance for each test, so each test gets its own started server, which
     * clean stops.
     */
    private val server = AppServer().start()
    /**
     * Kotlin runs initialisers in declaration order, so this runs before storage and authManager
     * below are built.
     */
    init { AndroidKeyStoreStandIn.install() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val storage = SecureStorage(context)
    private val authManager = AuthManager(storage, UserPreferences(context), AvatarCacheManager(context))
    private val repository = FoodLogRepository(context)

    @After
    fun clean() {
        // Off the main thread: the compose test's main looper would deadlock runBlocking here.
        thread { runBlocking { repository.entries.value.forEach { repository.deleteEntry(it.id) } } }.join()
        // The server is stopped only after the thread above has joined, so the deletes have
        // finished first.
        server.stop()
    }

    /**
     * Polls for up to 10 seconds until at least one node shows exactly this text. On timeout
     * waitUntil throws, which fails the test.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun todaysEntryIsListedEditedAndDeletedAfterConfirmation() {
        // One entry of 150 g and 200 kcal. Doubling the portion to 300 g must double the calories
        // to 400 kcal.
        runBlocking { repository.saveEntry(FoodEntry(foodName = "米饭", portionGrams = 150.0, caloriesKcal = 200.0), null) }
        var toLogin = false
        // Only the third callback records anything: it sets toLogin when the logged-out add goes
        // to the login.
        rule.setContent { FoodLogListScreen({}, {}, { toLogin = true }, authManager, FoodLogListViewModel(repository)) }
        waitFor("今天")
        rule.onNodeWithText("米饭").performClick()
        rule.onNodeWithText("150").performTextReplacement("300")
        rule.onNodeWithText("保存").performClick()
        // The portion rescales the entry, and today's totals follow it.
        waitFor("400.0")
        assertEquals(listOf(300.0 to 400.0), repository.entries.value.map { it.portionGrams to it.caloriesKcal })
        rule.onNodeWithText("米饭").performTouchInput { longClick() }
        waitFor("确定删除「米饭」吗？")
        rule.onNodeWithText("删除").performClick()
        waitFor("暂无饮食记录")
        assertEquals(emptyList<FoodEntry>(), repository.entries.value)
        // Logged out, adding goes to the login.
        rule.onNodeWithText("添加记录").performScrollTo().performClick()
        assertTrue(toLogin)
    }

    @Test
    fun entriesOfADayAreListedNewestFirst() {
        runBlocking {
            repository.saveEntry(FoodEntry(id = "b", foodName = "米饭"), null)
            // Saved second but timestamped one second earlier, so newest-first order must put
            // entry b above it. The check below compares the top edges of the two rows.
            repository.saveEntry(FoodEntry(id = "a", timestamp = System.currentTimeMillis() - 1000, foodName = "粥"), null)
        }
        rule.setContent { FoodLogListScreen({}, {}, {}, authManager, FoodLogListViewModel(repository)) }
        waitFor("粥")
        assertTrue(rule.onNodeWithText("米饭").fetchSemanticsNode().boundsInRoot.top < rule.onNodeWithText("粥").fetchSemanticsNode().boundsInRoot.top)
    }

    @Test
    fun withoutTheCameraPermissionTheDialogAsks() {
        // This test grants no camera permission, so opening the capture screen must show the
        // permission dialog.
        rule.setContent { FoodCaptureScreen({}, FoodCaptureViewModel(FoodRecognizeService(context, authManager), repository, DeviceIdProvider(storage, context))) }
        waitFor("需要相机权限")
    }

    @Test
    fun photoFromTheCameraIsRecognisedAndLoggedWithTheChosenGrams() {
        // Logs in through the WeChat social login on the local server, so authManager holds a
        // token and user id for the recognition call.
        val session = runBlocking { AuthService(DeviceIdProvider(storage, context), Gson(), storage).socialLoginWeChat("wx-code").getOrThrow() }
        runBlocking { authManager.login(session.token!!, session.userId!!) }
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        // Queues the server's next recognition reply: 180 kcal for a 20 g portion.
        server.nextRecognition("""{"foodName":"番茄炒蛋","confidence":0.92,"caloriesKcal":180.0,"portionGrams":20.0}""")
        val vm = FoodCaptureViewModel(FoodRecognizeService(context, authManager), repository, DeviceIdProvider(storage, context))
        lateinit var activity: ComponentActivity
        // The activity is captured from the composition so that the camera launch it starts can be
        // read and answered through its shadow.
        rule.setContent { activity = LocalContext.current as ComponentActivity; FoodCaptureScreen({}, vm) }
        rule.waitForIdle()
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The screen is expected to have created a file under cacheDir/camera for the camera to
        // write to. The newest one is taken and filled with a small JPEG before the result is
        // returned.
        val photo = File(context.cacheDir, "camera").listFiles()!!.maxBy { it.lastModified() }
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries RESULT_OK and no data, so the photo must be read from the file
        // written above.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor("番茄炒蛋")
        rule.onNodeWithText("-").performScrollTo()
        // 20 g less 10, then held at the 10 g minimum, then twice 10 more.
        listOf("-", "-", "+", "+").forEach { rule.onNodeWithText(it).performClick() }
        rule.onNodeWithText("记录").performScrollTo().performClick()
        // The save resumes on the main looper, which only an idle (not the plain wait) lets run.
        rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "记录成功" }
        // 180 kcal for 20 g is 9 kcal per gram, so the final 30 g gives 270 kcal.
        assertEquals(listOf(30.0 to 270.0), repository.entries.value.map { it.portionGrams to it.caloriesKcal })
    }
}
