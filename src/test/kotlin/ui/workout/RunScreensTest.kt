/*
 * Drives the indoor and outdoor run screens with simulated sensors and location. Step-counter
 * events and GPS fixes are sent through Robolectric shadows. Time on the run's clock is advanced
 * by sleeping and then idling the main looper. Finished sessions are read back from a
 * WorkoutSessionRepository over AppDatabase and deleted after each test, so a check for a single
 * saved session holds.
 */
package ui.workout

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import app.data.UserPreferences
import com.ixtevel.android.location.AMapLocationManager
import com.ixtevel.android.ui.workout.OutdoorRunViewModel
import com.ixtevel.android.workout.VoiceAnnouncer
import com.ixtevel.android.workout.WorkoutSessionRecorder
import org.junit.Assert.assertNotNull
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.ixtevel.android.storage.AppDatabase
import app.data.WorkoutSessionRepository
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.ui.workout.IndoorRunViewModel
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RunScreensTest {
    val rule = createComposeRule()
    @get:Rule val chain = withComposeActivity(rule)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Lazy, so the database is created only once a test uses it, after the application context
     * exists.
     */
    private val repository by lazy { WorkoutSessionRepository(AppDatabase.create(context).workoutSessionDao()) }
    /**
     * The range from 0 to Long.MAX_VALUE covers every saved session.
     */
    private fun saved() = runBlocking { repository.getSessionsBetween(0, Long.MAX_VALUE) }

    @After fun deleteSaved() = runBlocking { saved().forEach { repository.deleteSessionById(it.id) } }

    /**
     * The step counter sensor is added before the view model is built, so the model can find it.
     * The run is started, and the model is returned together with a check of whether onBack was
     * called.
     */
    private fun indoorRun(): Pair<IndoorRunViewModel, () -> Boolean> {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val model = IndoorRunViewModel(context, repository)
        var back = false
        rule.setContent { IndoorRunScreen(onBack = { back = true }, viewModel = model) }
        rule.onNodeWithText("开始").performScrollTo().performClick()
        return model to { back }
    }

    /**
     * Sends a cumulative step-counter reading to every registered listener.
     */
    private fun steps(total: Float) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(total)).build())
    }

    @Test
    fun indoorRunCountsStepsAndSavesDistanceAndCalories() {
        val (_, back) = indoorRun()
        steps(5000f) // the first reading is the zero point
        steps(5100f)
        // 100 steps are shown here as 0.07 km and 4.0 kcal. The saved session below holds the same
        // values: 70 m and 4.0 kcal.
        rule.onNodeWithText("100 步").assertExists()
        rule.onNodeWithText("0.07 公里").assertExists()
        rule.onNodeWithText("4.0 千卡").assertExists()
        // a second passes on the run's clock
        Thread.sleep(1100)
        // The sleep moves the wall clock and the idle moves the looper clock by a second, so the
        // run's ticker shows 00:01.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        rule.onNodeWithText("00:01").assertExists()
        // back while running asks first; "continue" keeps the run
        rule.onNodeWithContentDescription("返回").performClick()
        rule.onNodeWithText("结束跑步？").assertExists()
        rule.onNodeWithText("继续").performClick()
        rule.onNodeWithText("结束").performScrollTo().performClick()
        // The save completes asynchronously, so the test waits up to 5 seconds before reading it.
        rule.waitUntil(5_000) { saved().isNotEmpty() }
        val session = saved().single()
        assertEquals(WorkoutActivity.RUNNING_INDOOR, session.activity)
        assertEquals(100, session.stepCount)
        assertEquals(4.0, session.activeCaloriesKcal, 1e-9)
        assertEquals(70.0, session.runningExtra!!.distanceMeters, 1e-9)
        // Ending the run also navigates back.
        assertTrue(back())
    }

    @Test
    fun runStoppedAtOnceSavesNothing() {
        val (model, back) = indoorRun()
        rule.onNodeWithText("结束").performScrollTo().performClick()
        rule.waitForIdle()
        assertTrue(back())
        assertTrue(saved().isEmpty())
        assertEquals(false, model.uiState.value.isRecording)
    }

    private fun outdoorRun() {
        // The model is built from the real location manager, a recorder with its own
        // VoiceAnnouncer, and the shared repository.
        val model = OutdoorRunViewModel(context, AMapLocationManager(context), WorkoutSessionRecorder(VoiceAnnouncer(context, UserPreferences(context))), repository)
        rule.setContent { OutdoorRunScreen(WorkoutActivity.RUNNING_OUTDOOR, onBack = {}, viewModel = model) }
    }

    @Test
    fun withoutLocationPermissionTheRunAsksForIt() {
        outdoorRun()
        // Without ACCESS_FINE_LOCATION granted, the screen shows the rationale for track
        // recording.
        rule.onNodeWithText("用于「记录运动轨迹」功能").assertExists()
    }

    @Test
    fun fixesGrowTheDistanceAndStopSavesDistancePaceAndRoute() {
        // Granted on the application's shadow before the screen is composed.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        outdoorRun()
        rule.onNodeWithContentDescription("开始").performClick()
        // four fixes 2 s and about 11 m apart, each within the run's filter (Robolectric drops a fix
        // that comes sooner than the client's interval by its elapsed realtime, as a device does)
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        val start = System.currentTimeMillis()
        for (i in 0..3) {
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                // Each fix moves north by 0.0001 degrees of latitude, about 11.1 m. Three gaps
                // give about 33.4 m, which the screen shows as 0.03 km.
                latitude = 31.2 + i * 0.0001; longitude = 121.4; accuracy = 5f; time = start + i * 2000L; elapsedRealtimeNanos = i * 2_000_000_000L
            })
            // Each fix is delivered on the main looper before the next one is sent.
            ShadowLooper.idleMainLooper()
        }
        rule.onNodeWithText("0.03").assertExists()
        rule.onNodeWithContentDescription("返回").performClick()
        rule.onNodeWithText("结束运动？").assertExists()
        rule.onNodeWithText("继续").performClick()
        // A second passes on the run's clock before the run is paused and ended.
        Thread.sleep(1100)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        rule.onNodeWithContentDescription("暂停").performClick()
        rule.onNodeWithContentDescription("结束").performClick()
        rule.waitUntil(5_000) { saved().isNotEmpty() }
        val extra = saved().single().runningExtra!!
        // 33.4 m is allowed 0.5 m of error, since the distance between fixes is computed on the
        // globe.
        assertEquals(33.4, extra.distanceMeters, 0.5)
        assertNotNull(extra.avgPaceSecondsPerKm)
        // Each of the four fixes is stored as one route point.
        assertEquals(4, extra.route.size)
    }
}
