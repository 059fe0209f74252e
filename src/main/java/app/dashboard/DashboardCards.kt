/*
 * Renders the dashboard's widgets in Compose: WidgetCard frames any card body with a title row, a
 * collapse toggle and, in edit mode, resize and remove buttons, while the other functions each
 * draw one widget's body from the values they are given. None of them keep state; every edit goes
 * back through callbacks that receive the widget's DashboardWidget, and a card only changes once
 * the caller re-renders it with the changed config.
 */
package app.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.WorkoutSession
import java.util.Locale

/** Frame of every dashboard widget: title, edit controls, and the content unless collapsed. */
@Composable
fun WidgetCard(
    config: DashboardWidget?,
    isEditMode: Boolean,
    onToggleCollapse: (DashboardWidget) -> Unit,
    onToggleSize: (DashboardWidget) -> Unit,
    onRemove: (DashboardWidget) -> Unit,
    content: @Composable () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With a null config the title is empty and no controls are drawn, since each
                // callback needs the config.
                Text(config?.type?.displayName ?: "", fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                if (config != null) {
                    IconButton(onClick = { onToggleCollapse(config) }) {
                        Icon(if (config.isCollapsed) Icons.Default.ExpandMore else Icons.Default.ExpandLess, "Collapse ${config.type.displayName}")
                    }
                    if (isEditMode) {
                        IconButton(onClick = { onToggleSize(config) }) { Icon(Icons.Default.OpenInFull, "Resize ${config.type.displayName}") }
                        IconButton(onClick = { onRemove(config) }) { Icon(Icons.Default.Close, "Remove ${config.type.displayName}") }
                    }
                }
            }
            // Content shows unless isCollapsed is true, so a null config still shows it.
            if (config?.isCollapsed != true) {
                // A large widget is at least 200 dp high; its content can still grow past that.
                Column(Modifier.heightIn(min = if (config?.isLarge == true) 200.dp else 0.dp)) { content() }
            }
        }
    }
}

@Composable
fun BmiCard(bmi: Double?, isLoading: Boolean, onClick: (() -> Unit)?) {
    Column(Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke() }) {
        // Loading takes precedence over a known BMI; only when neither applies does the setup
        // prompt show.
        if (isLoading) {
            CircularProgressIndicator()
        } else if (bmi != null) {
            // Locale.US keeps a dot as the decimal separator; 22.46 shows as 22.5.
            Text(String.format(Locale.US, "%.1f", bmi), fontSize = 32.sp, fontWeight = FontWeight.Bold)
            // WHO adult ranges
            Text(when {
                // Each bound belongs to the higher band: 18.5 reads Normal, 25 Overweight and 30
                // Obese.
                bmi < 18.5 -> "Underweight"
                bmi < 25 -> "Normal"
                bmi < 30 -> "Overweight"
                else -> "Obese"
            }, color = Color.Gray)
        } else {
            Text("Set your height and weight", color = Color.Gray)
        }
    }
}

@Composable
fun CaloriesCard(consumed: Int, goal: Int?, progress: Float, macros: Map<String, Double>, onLogMeal: () -> Unit) {
    Column {
        Text(if (goal != null) "$consumed / $goal kcal" else "$consumed kcal", fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // The bar appears only with a goal and shows progress as given; it is not derived from
        // consumed and goal here.
        if (goal != null) LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // toInt truncates, so 12.9 g shows as 12 g; chips follow the map's iteration order.
            macros.forEach { (name, grams) -> Text("$name ${grams.toInt()} g", color = Color.Gray) }
        }
        TextButton(onClick = onLogMeal) { Text("Log meal") }
    }
}

@Composable
fun TrainingLoadCard(trainingLoad: Int, onSettingsClick: (() -> Unit)?) {
    Column(Modifier.fillMaxWidth().clickable(enabled = onSettingsClick != null) { onSettingsClick?.invoke() }) {
        Text("$trainingLoad min", fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text("Active time in the last 7 days", color = Color.Gray)
    }
}

@Composable
fun WeeklyWorkoutCard(weeklyWorkout: List<WorkoutSession>) {
    Column {
        Text("${weeklyWorkout.size} workouts in the last 7 days", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // %.0f rounds half up: a sum of 1234.5 kcal reads 1235 kcal, and an empty list gives 0
        // kcal.
        Text(String.format(Locale.US, "%.0f kcal", weeklyWorkout.sumOf { it.activeCaloriesKcal }), color = Color.Gray)
    }
}

@Composable
fun WeeklyMealCard(weeklyMeal: List<Int>) {
    // Sums the list's counts; an empty list shows 0 meals.
    Text("${weeklyMeal.sum()} meals this week", fontSize = 20.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun RecentActivitiesCard(activities: List<WorkoutSession>, onActivityClick: (WorkoutSession) -> Unit) {
    // An empty list shows only this line, since the loop then draws nothing.
    if (activities.isEmpty()) Text("No activities yet", color = Color.Gray)
    // The whole row is the tap target, with its padding inside the clickable area.
    activities.forEach { activity ->
        Row(Modifier.fillMaxWidth().clickable { onActivityClick(activity) }.padding(vertical = 8.dp)) {
            Text(activity.activityName, modifier = Modifier.weight(1f))
            Text(activity.formattedDuration, color = Color.Gray)
        }
    }
}
