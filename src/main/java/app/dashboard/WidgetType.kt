/*
 * Lists the dashboard's widget kinds, each with the name used in card titles and control
 * descriptions, an icon, and the WidgetColor of its add-sheet tint.
 */
package app.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.MonitorWeight
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.ui.graphics.vector.ImageVector

/** The dashboard's widget kinds, in their default order. */
enum class WidgetType(val displayName: String, val icon: ImageVector, val color: WidgetColor) {
    BMI("BMI", Icons.Default.MonitorWeight, WidgetColor.BLUE),
    CALORIES("Calories & Macros", Icons.Default.LocalFireDepartment, WidgetColor.ORANGE),
    TRAINING_LOAD("Training Load", Icons.Default.FitnessCenter, WidgetColor.PURPLE),
    WEEKLY_WORKOUT("Weekly Workouts", Icons.Default.DateRange, WidgetColor.GREEN),
    WEEKLY_MEAL("Weekly Meals", Icons.Default.Restaurant, WidgetColor.YELLOW),
    RECENT_ACTIVITIES("Recent Activities", Icons.Default.History, WidgetColor.GRAY);

    companion object {
        /**
         * Returns entries in declaration order, BMI first and RECENT_ACTIVITIES last; as a getter
         * it reads entries again on each access.
         */
        val allTypes: List<WidgetType> get() = entries
    }
}
