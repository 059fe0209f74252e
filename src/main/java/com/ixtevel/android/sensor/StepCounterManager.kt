/*
 * Keeps a daily step count derived from the cumulative step-counter sensor reading, publishes it
 * through the stepsToday StateFlow, and persists the baseline, reset day and count in
 * SharedPreferences. At construction, init restores the saved state and zeroes it if the stored
 * day of year differs from today. Sensor events then set a baseline from the first reading and
 * subtract it from each later reading. When the total falls below the baseline, the baseline is
 * shifted so the day's count carries on. State is written on a day change, when a baseline is set,
 * when the count is a multiple of 100, and on release.
 */
package com.ixtevel.android.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 计步器管理类
 * 使用传感器的 STEP_COUNTER
 */
@Singleton
class StepCounterManager @Inject constructor(
    @ApplicationContext private val context: Context
) : SensorEventListener {

    var isListening = false

    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val stepSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

    private val _steps = MutableStateFlow(0)
    val stepsToday = _steps.asStateFlow()

    private val _isAvailable = MutableStateFlow(stepSensor != null)

    /**
     * -1 means no baseline yet, and the next sensor event adopts its reading as the baseline.
     */
    private var baseStepCount: Float = -1f
    /**
     * Holds the Calendar.DAY_OF_YEAR of the last reset. The initial -1 never equals a real day, so
     * a first run always resets.
     */
    private var lastResetDay: Int = -1
    
    private val prefsName = "step_counter_prefs"
    private val baseStepKey = "base_step_count"
    private val lastResetDayKey = "last_reset_day"
    private val todayStepsKey = "today_steps"

    init {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Restores the state written by saveState, so a process restart keeps today's count and
        // baseline.
        baseStepCount = prefs.getFloat(baseStepKey, -1f)
        lastResetDay = prefs.getInt(lastResetDayKey, -1)
        _steps.value = prefs.getInt(todayStepsKey, 0)
        
        // 检查是否是新的一天，如果是则重置基准
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // No sensor reading is available here, so the baseline is cleared to -1 rather than set,
        // and the first event supplies it.
        if (lastResetDay != currentDay) {
            // 新的一天，重置基准值，步数清零
            baseStepCount = -1f
            lastResetDay = currentDay
            _steps.value = 0
            saveState()
        }
    }

    /**
     * All three values go into one editor, and apply() writes them asynchronously.
     */
    private fun saveState() {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .edit()
            .putFloat(baseStepKey, baseStepCount)
            .putInt(lastResetDayKey, lastResetDay)
            .putInt(todayStepsKey, _steps.value)
            .apply()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (it.sensor?.type == Sensor.TYPE_STEP_COUNTER) {
                // values[0] is the cumulative step count since boot, as a float.
                val totalSinceBoot = it.values[0]
                
                // 检查是否是新的一天
                val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                if (lastResetDay != currentDay) {
                    // 新的一天，重置基准值，步数清零
                    baseStepCount = totalSinceBoot
                    lastResetDay = currentDay
                    _steps.value = 0
                    saveState()
                    return
                }
                
                // 第一次使用，设置基准值
                if (baseStepCount == -1f) {
                    // The first event after a start or reset only fixes the baseline, so counting
                    // begins with the next event.
                    baseStepCount = totalSinceBoot
                    saveState()
                    return
                }
                
                // 计算今日增加的步数
                if (totalSinceBoot < baseStepCount) {
                    // 设备重启后总数从零开始，今日步数为已记步数加上重启后的步数
                    baseStepCount = -_steps.value.toFloat()
                    // For example, with 230 steps saved and a total of 12 after a reboot, the
                    // baseline becomes -230 and the next line yields 242.
                    saveState()
                }
                val todaySteps = (totalSinceBoot - baseStepCount).toInt().coerceAtLeast(0)
                // Today's steps are the total minus the baseline, never below 0. A total of 5230
                // with a baseline of 5000 gives 230; a total below the baseline moves the baseline
                // so today's count carries on.
                _steps.value = todaySteps
                
                // 每 100 步保存一次状态
                if (todaySteps % 100 == 0) {
                    // Between these writes, the persisted count can trail the published one.
                    saveState()
                }
            }
        }
    }

    /**
     * Accuracy changes do not affect the count.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /** Saves today's count when the listener is unregistered, since events save only every 100 steps. */
    fun release() = saveState()
}
