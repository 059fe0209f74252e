/*
 * Writes each flow emission into the view model's widgetStateFlow, and the integer type decides
 * how the value is read: 0 as heart rate, 1 as today's step count, anything else as AppSettings.
 * Every branch goes through update, which swaps in a copy of the state, so fields a branch does
 * not name keep their values.
 */
package app.dashboard

import com.ixtevel.android.model.AppSettings
import com.ixtevel.android.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DashboardStateCollector(
    val viewModel: DashboardViewModel,
    val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // A value that is not a Number throws ClassCastException here, so this collector
                // must only receive the flow matching its type.
                val heartRate = (value as Number).toInt()
                viewModel.widgetStateFlow.update { current ->
                    current.copy(heartRate = heartRate)
                }
            }

            // Steps live inside todaySummary, so that nested object is copied as well.
            1 -> {
                val steps = (value as Number).toInt()
                viewModel.widgetStateFlow.update { current ->
                    current.copy(
                        todaySummary = current.todaySummary.copy(steps = steps)
                    )
                }
            }

            else -> {
                val settings = value as AppSettings
                val name = settings.nickname
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // The band comes from the local hour when the settings arrive. For example, hour
                // 13 falls in 12..13, and hours 22 through 4 take the else branch.
                val greetingPrefix = when (hour) {
                    in 5..11 -> "早上好"
                    in 12..13 -> "中午好"
                    in 14..17 -> "下午好"
                    in 18..21 -> "晚上好"
                    else -> "夜深了"
                }

                // A null or empty nickname leaves the prefix alone; otherwise the nickname is
                // appended after a comma.
                val greetingSuffix = if (name.isNullOrEmpty()) "" else ", $name"
                val greeting = "$greetingPrefix$greetingSuffix"

                val date = SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(Date())

                // Greeting, date and BMI are only recomputed when settings emit again, not as the
                // clock moves. isBmiLoading is cleared in the same update.
                viewModel.widgetStateFlow.update { current ->
                    current.copy(
                        greetingText = greeting,
                        dateText = date,
                        bmi = settings.weightKg / ((settings.heightCm / 100) * (settings.heightCm / 100)),
                        isBmiLoading = false
                    )
                }
            }
        }
    }
}
