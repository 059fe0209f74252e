package app.food

import android.content.Context
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.food.FoodLogListViewModel
import com.ixtevel.android.food.FoodLogRepository
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.utils.AvatarCacheManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.AppServer
import ui.knowledge.KnowledgeScreensTest

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FoodScreensTest {
    private val screens = KnowledgeScreensTest()
    @get:Rule val chain = screens.chain
    private val rule = screens.rule
    private val server = AppServer().start()
    init { AndroidKeyStoreStandIn.install() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val storage = SecureStorage(context)
    private val authManager = AuthManager(storage, UserPreferences(context), AvatarCacheManager(context))
    private val repository = FoodLogRepository(context)

    @After
    fun clean() {
        runBlocking { repository.entries.value.forEach { repository.deleteEntry(it.id) } }
        server.stop()
    }

    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun todaysEntryIsListedAndDeletedAfterConfirmation() {
        runBlocking { repository.saveEntry(FoodEntry(foodName = "米饭", portionGrams = 150.0, caloriesKcal = 200.0), null) }
        rule.setContent { FoodLogListScreen({}, {}, {}, authManager, FoodLogListViewModel(repository)) }
        waitFor("今天")
        rule.onNodeWithText("米饭").performTouchInput { longClick() }
        waitFor("确定删除「米饭」吗？")
        rule.onNodeWithText("删除").performClick()
        waitFor("暂无饮食记录")
        assertEquals(emptyList<FoodEntry>(), repository.entries.value)
    }
}
