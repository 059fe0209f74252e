/*
 * Sends step-counter sensor events to StepCounterManager and checks today's steps. The first
 * cumulative total seen becomes the baseline, the count survives a new manager on the same day,
 * and counting carries on after the cumulative total restarts lower.
 */
package com.ixtevel.android.sensor

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepCounterTest {

    @Test
    fun stepCounterEventsBecomeTodaysStepsAboveTheBaseline() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without a TYPE_STEP_COUNTER sensor added to the shadow, the manager would find no step
        // sensor to register.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensorManager).addSensor(sensor)
        val manager = StepCounterManager(app)
        // Registered as the dashboard does
        manager.sensorManager.registerListener(manager, manager.stepSensor, SensorManager.SENSOR_DELAY_UI)

        // 5000 becomes the baseline, and 5230 gives 5230 − 5000 = 230 steps today.
        for (total in listOf(5000f, 5230f)) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(total)).build())
        }
        assertEquals(230, manager.stepsToday.value)
        manager.sensorManager.unregisterListener(manager)
        manager.release()
        // A restart on the same day keeps the baseline and the count.
        val restarted = StepCounterManager(app)
        assertEquals(230, restarted.stepsToday.value)

        // After a reboot the total counts again from zero; today's steps go on from 230.
        restarted.sensorManager.registerListener(restarted, restarted.stepSensor, SensorManager.SENSOR_DELAY_UI)
        // A total of 40 below the previous 5230 is taken as a restart of the counter: 275 = 230 +
        // 45, so the whole new total counts from zero.
        for (total in listOf(40f, 45f)) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(total)).build())
        }
        assertEquals(275, restarted.stepsToday.value)
    }
}
