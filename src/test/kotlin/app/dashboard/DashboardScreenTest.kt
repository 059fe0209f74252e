/*
 * Runs Robolectric tests of the dashboard screen over real repositories, DataStore,
 * SharedPreferences, and the step and heart-rate managers, all built from the application context.
 * newViewModel() builds a fresh DashboardViewModel every time, and each fresh one rereads what was
 * stored; the tests check persistence that way. The first test seeds data and reads the rendered
 * text. The second edits widgets and then swaps in a new view model. The third writes the stored
 * layout directly.
 */
package app.dashboard

import android.hardware.Sensor
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import app.data.WorkoutSessionRepository
import app.data.dataStore
import app.food.FoodEntry
import com.google.gson.Gson
import com.ixtevel.android.food.FoodLogRepository
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.sensor.StepCounterManager
import com.ixtevel.android.storage.AppDatabase
import com.ixtevel.android.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardScreenTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withComposeActivity(rule)

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The managers are lazy, so they are first built when a test touches them, and the same
     * instances are then shared with every view model that test creates.
     */
    private val steps by lazy { StepCounterManager(context) }
    private val strap by lazy { HeartRateBluetoothManager(context) }
    private val repository by lazy { WorkoutSessionRepository(AppDatabase.create(context).workoutSessionDao()) }

    private val food by lazy { FoodLogRepository(context) }

    /**
     * Every call builds a new view model from the same shared dependencies.
     */
    private fun newViewModel() = DashboardViewModel(context, steps, repository, Gson(), UserPreferences(context), strap, food)

    private fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Scrolls the single scrollable node until a node with the text is composed. It fails if no
     * such node can be found.
     */
    private fun scrollTo(text: String) = rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))

    @Test
    fun profileSessionsStepsAndHeartRateShow() {
        val now = System.currentTimeMillis()
        // One day in milliseconds: 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        // This session starts two days back and lasts 1,800,000 ms, which is 30 min, with 1500 s
        // of work.
        val recent = WorkoutSession(activity = WorkoutActivity.CORE_TRAINING, startedAt = now - 2 * day, endedAt = now - 2 * day + 1_800_000,
            totalWorkSeconds = 1500.0, totalRestSeconds = 300.0, activeCaloriesKcal = 210.0)
        // This copy lies ten days back and lasts 600,000 ms, or 10 min. It falls outside the last
        // 7 days, so the weekly count stays at 1.
        val older = recent.copy(id = "older", startedAt = now - 10 * day, endedAt = now - 10 * day + 600_000)
        runBlocking {
            // A height of 180 cm and a weight of 81 kg give a BMI of 81 / 1.8² = 25.0, which is
            // the text waited for below.
            context.dataStore.edit { it[UserPreferences.heightCm] = 180.0; it[UserPreferences.weightKg] = 81.0 }
            repository.saveSession(recent)
            repository.saveSession(older)
        }
        val stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        // Two step-counter readings of 5000 and 5230 give the 230 steps shown in the stats line.
        listOf(5000f, 5230f).forEach { steps.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(floatArrayOf(it)).build()) }
        // Sets the heart-rate flow directly, which gives the "72 bpm" part of the same line.
        strap._heartRate.value = 72
        val meal = FoodEntry(foodName = "Rice", caloriesKcal = 350.0, protein = 8.0, carbs = 70.0, fat = 2.0)
        runBlocking { food.saveEntry(meal, null) }
        var opened = ""

        rule.setContent { DashboardScreen({ opened = it }, {}, {}, {}, newViewModel()) }

        waitFor("25.0")
        rule.onNodeWithText("230 steps · 72 bpm").assertExists()
        rule.onNodeWithText("350 kcal").assertExists()
        rule.onNodeWithText("Carbs 70 g").assertExists()
        scrollTo("1 meals this week")
        scrollTo("1 workouts in the last 7 days")
        // Active time of the week's session: 1500 s
        scrollTo("25 min")
        scrollTo(older.formattedDuration)
        // Clicks the first node showing the activity name. The navigation callback records the
        // history route built from the session id.
        rule.onAllNodesWithText(recent.activityName)[0].performClick()
        assertEquals("history/detail/${recent.id}", opened)
        // The database and DataStore instances are shared by every test
        runBlocking { repository.deleteSessionById(recent.id); repository.deleteSessionById(older.id); context.dataStore.edit { it.clear() }; food.deleteEntry(meal.id) }
    }

    @Test
    fun hiddenAndAddedWidgetsSurviveARestart() {
        // Because the view model is held in compose state, assigning a new one recomposes the
        // screen with it, which acts like a restart.
        var viewModel by mutableStateOf(newViewModel())
        rule.setContent { DashboardScreen({}, {}, {}, {}, viewModel) }

        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Edit Dashboard").performClick()
        // Removing BMI in edit mode has to be stored, because the next view model reads the layout
        // again and BMI must be gone.
        rule.onNodeWithContentDescription("Remove BMI").performClick()
        viewModel = newViewModel()
        rule.waitForIdle()
        rule.onNodeWithText("BMI").assertDoesNotExist()

        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Add Widget").performClick()
        rule.onNodeWithText("BMI").performClick()
        viewModel = newViewModel()
        waitFor("BMI")
        // BMI comes back expanded, which is what the Collapse BMI action shows.
        rule.onNodeWithContentDescription("Collapse BMI").assertExists()
        // Added back, it moves behind the other widgets
        assertEquals(WidgetType.allTypes.size, viewModel.uiState.value.config.widgets.first { it.type == WidgetType.BMI }.order)
    }

    @Test
    fun storedLayoutGainsNewWidgetTypesAndCorruptOneFallsBack() {
        val prefs = context.getSharedPreferences("dashboard_prefs", android.content.Context.MODE_PRIVATE)
        // Stores a layout that holds only BMI, hidden and at order 0.
        prefs.edit().putString("dashboard_config_v1", Gson().toJson(DashboardConfig(listOf(DashboardWidget(WidgetType.BMI, 0, isVisible = false))))).commit()
        // Loading adds every missing widget type, keeps BMI's hidden flag, and writes the merged
        // list back, which the third assertion reads.
        val merged = newViewModel().uiState.value.config.widgets
        assertEquals(WidgetType.allTypes.toSet(), merged.map { it.type }.toSet())
        assertEquals(false, merged.first { it.type == WidgetType.BMI }.isVisible)
        assertEquals(merged, Gson().fromJson(prefs.getString("dashboard_config_v1", null), DashboardConfig::class.java).widgets)

        // A config that is not valid JSON makes loading fall back to defaultDashboardConfig.
        prefs.edit().putString("dashboard_config_v1", "{not json").commit()
        assertEquals(helpers.BackHandlerHelper.defaultDashboardConfig(), newViewModel().uiState.value.config)
    }
}
