/*
 * Renders the live recording screen for one workout activity. content stacks three groups: an
 * activity badge with its description, the elapsed-time clock with calorie and heart-rate cards,
 * and the recording buttons. Every figure and every button choice is read from elapsedState.value
 * during composition, so each new GenericWorkoutUiState redraws the clock and can swap the
 * controls. Button taps call the view model, passing workoutId where the call takes one, and the
 * finish button also calls onFinish.
 */
package ui.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.compose.getActivityIcon

import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.ui.workout.GenericWorkoutViewModel

import java.util.Locale

class GenericWorkoutScreenContent(
    val activity: WorkoutActivity,
    val elapsedState: State<GenericWorkoutUiState>,
    val viewModel: GenericWorkoutViewModel,
    val workoutId: String,
    val onFinish: () -> Unit
) {

    @Composable
    fun content(innerPadding: PaddingValues) {
        // SpaceBetween pins the badge group to the top and the buttons to the bottom, leaving the
        // clock group between them. The scaffold's innerPadding is applied before the fixed 24dp
        // margin.
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // An 80dp circle with a gradient from the activity's chartColor to the same color at
            // 70% alpha, holding a white 48dp icon. Its null contentDescription leaves the icon
            // out of accessibility announcements.
            Column(horizontalAlignment = Alignment.CenterHorizontally) { Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.size(80.dp).clip(CircleShape).background(Brush.linearGradient(listOf(activity.chartColor, activity.chartColor.copy(alpha = 0.7f)))))
                { Icon(imageVector = getActivityIcon(activity), contentDescription = null, modifier = Modifier.size(48.dp), tint = Color.White) }

                Spacer(modifier = Modifier.height(16.dp))
                Text(text = activity.description, color = Color.Gray, fontSize = 14.sp, modifier = Modifier.padding(horizontal = 32.dp),)

            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally) {
                // hours are only shown once the workout passes one hour
                Text(text = with(elapsedState.value.elapsedSeconds) { val h = this / 3600;
                    // The hour part is removed before the minutes are taken, so m is always 0 to
                    // 59. For example, 3725 seconds gives h=1, m=2, s=5 and shows "1:02:05", while
                    // 125 seconds gives h=0 and shows "02:05".
                    val m = this % 3600 / 60;
                    val s = this % 60;
                if (h > 0)
                    // Both formats use the default locale, so the digits follow the device's
                    // locale settings.
                    String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s) else String.format(Locale.getDefault(), "%02d:%02d", m, s) }
                        , color = Color.Black
                        , fontSize = 64.sp
                        , fontWeight = FontWeight.Bold
                        , )
                Text(text = "运动时长", color = Color.Gray, fontSize = 14.sp, )
                Spacer(modifier = Modifier.height(32.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
                    // Calories are shown through toString, with no rounding or unit conversion
                    // here.
                    DataCard(label = "消耗热量", value = elapsedState.value.calories.toString(), unit = "千卡", amount = 0xFFFF6B6B)
                    // Heart rate always shows a fixed dash, whatever the state holds.
                    DataCard(label = "心率", value = "--", unit = "BPM", amount = 0xFFFF4757)
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                // isRecording chooses between a pause/resume button plus a stop button, and a
                // single start button.
                if (elapsedState.value.isRecording) {
                    FloatingActionButton(onClick = {
                        elapsedState.value.let { if (it.isPaused) viewModel.resumeRecording(workoutId) else viewModel.pauseRecording(workoutId) } },
                        modifier = Modifier.size(64.dp),
                        containerColor = Color.Gray.copy(alpha = 0.2f) ) {
                        // The icon shows the action a tap will perform: play while paused, pause
                        // while running.
                        Icon(imageVector = if (elapsedState.value.isPaused) Icons.Default.PlayArrow else Icons.Default.Pause,
                            contentDescription = "Play/Pause") }
                    // stopRecording runs before onFinish. Unlike the other view model calls here,
                    // it takes no workout id.
                    FloatingActionButton(onClick = { viewModel.stopRecording(); onFinish() },
                        modifier = Modifier.size(72.dp),
                        containerColor = Color(0xFFFF4757) )
                    {
                        Icon(Icons.Default.Stop, "Finish",
                            modifier = Modifier.size(32.dp),
                            tint = Color.White) }
                } else
                { FloatingActionButton(onClick = { viewModel.startRecording(workoutId) },
                    modifier = Modifier.size(80.dp), containerColor = activity.chartColor) {
                    Icon(Icons.Default.PlayArrow, "Start",
                        modifier = Modifier.size(40.dp),
                        tint = Color.White) } }
            }
        }
    }
}
