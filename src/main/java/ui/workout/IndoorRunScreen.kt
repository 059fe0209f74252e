/*
 * Runs the indoor-run screen from the view model's collected ui state inside a Scaffold with a
 * transparent container. Leaving while a run is recording is guarded by one shared `warning` flag.
 * System back sets the flag while recording, and the top bar also receives it. While the flag is
 * set, an alert offers to stop the run and leave, or to stay. The other composables draw the
 * timer, the stat tiles and the start, pause and stop controls in white on translucent cards.
 */
package ui.workout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import com.ixtevel.android.ui.workout.IndoorRunViewModel

/**
 * Sets a dialog's shown flag: this screen's exit warning, and the dialogs of `DismissAction` and
 * `GenericWorkoutActionCallback`.
 */
fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    // Writing through MutableState recomposes every reader of the flag, which is how the dialog
    // below appears and disappears.
    state.value = value
}

/** Indoor run (the graph's workout/indoor_run): steps from the step counter, timer, stats and controls. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IndoorRunScreen(onBack: () -> Unit, viewModel: IndoorRunViewModel?) {
    // The graph passes null: the view model then comes from the screen's owner.
    val viewModel = viewModel ?: viewModel<IndoorRunViewModel>()
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    val warning = remember { mutableStateOf(false) }
    // Enabled only while recording, so back then only raises the warning and does not leave. When
    // not recording, back falls through to the normal handling.
    BackHandler(enabled = uiState.value.isRecording) { setFlag(warning, true) }
    // The content lambda receives the Scaffold's padding and passes it on, so the content is laid
    // out clear of the top bar.
    Scaffold(
        // The first commit's top bar: back while recording raises the warning (StateGuardAction 2).
        topBar = IndoorRunTopBar(uiState, onBack, warning) as @Composable () -> Unit,
        containerColor = Color.Transparent
    ) { padding -> IndoorRunScreenContent(viewModel, context, onBack, uiState)(padding) }
    // Tapping outside the dialog or on the dismiss button only clears the flag, and the run goes
    // on.
    if (warning.value) {
        // The confirm button clears the flag, then calls stopRun with the context, and only then
        // calls onBack, so the run is stopped before the screen is left.
        AlertDialog(
            onDismissRequest = { setFlag(warning, false) },
            title = WorkoutComposables.lambda5 as @Composable () -> Unit,
            text = WorkoutComposables.lambda6 as @Composable () -> Unit,
            confirmButton = { TextButton(onClick = { setFlag(warning, false); viewModel.stopRun(context); onBack() }, content = { WorkoutComposables.buttonContent(this, currentComposer, 0) }) },
            dismissButton = { TextButton(onClick = { setFlag(warning, false) }, content = { WorkoutComposables.textButtonContent(this, currentComposer, 0) }) }
        )
    }
}

/** The big timer with the current pace and cadence under it. */
@Composable
fun TimerCard(time: String, pace: String, cadence: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(time, color = Color.White, fontSize = 56.sp, fontWeight = FontWeight.Bold)
        // The pace is shown as the string it is given. The cadence is an integer in steps per
        // minute, for example "配速 5'30\"   步频 172 步/分".
        Text("配速 $pace   步频 $cadence 步/分", color = Color.White.copy(alpha = 0.85f), fontSize = 14.sp)
    }
}

/** Distance, pace, average cadence, steps and calories in tiles of two a row. */
@Composable
fun StatsGrid(distanceKm: Double, pace: String, averageCadence: Int, steps: Int, caloriesKcal: Double) {
    // Two rows of two tiles each, followed by a full-width calories tile. The number formats use
    // the default locale, so 3.456 km shows as "3.46" and 210.04 kcal as "210.0".
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // weight(1f) on both tiles of a row splits the row's width equally between them.
            StatTile("距离", "%.2f".format(distanceKm), "公里", Modifier.weight(1f))
            StatTile("平均配速", pace, "/公里", Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            StatTile("步数", steps.toString(), "步", Modifier.weight(1f))
            StatTile("平均步频", averageCadence.toString(), "步/分", Modifier.weight(1f))
        }
        StatTile("消耗", "%.1f".format(caloriesKcal), "千卡", Modifier.fillMaxWidth())
    }
}

/**
 * Shows the label above the value, and joins the value and unit with a space, for example "3.46
 * 公里".
 */
@Composable
fun StatTile(label: String, value: String, unit: String, modifier: Modifier) {
    Card(modifier = modifier, shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.2f))) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(label, color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp)
            Text("$value $unit", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** A tile with an icon over its label and value. */
@Composable
fun StatTile(modifier: Modifier, label: String, value: String, icon: ImageVector) {
    // Same card style as the other StatTile overload, but with an icon above the text and the
    // value shown without a unit.
    Card(modifier = modifier, shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.2f))) {
        Column(modifier = Modifier.padding(16.dp)) {
            Icon(icon, contentDescription = null, tint = Color.White)
            Text(label, color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp)
            Text(value, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** Start while idle; pause or resume, and stop, while recording. */
@Composable
fun IndoorControlButtons(isRecording: Boolean, isPaused: Boolean, onStart: () -> Unit, onPause: () -> Unit, onResume: () -> Unit, onStop: () -> Unit) {
    // When not recording, only start is shown and isPaused is ignored. While recording, a single
    // button toggles between pause and resume, and stop is always next to it.
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        if (!isRecording) {
            Button(onClick = onStart) { Text("开始") }
        } else {
            if (isPaused) Button(onClick = onResume) { Text("继续") } else Button(onClick = onPause) { Text("暂停") }
            Button(onClick = onStop) { Text("结束") }
        }
    }
}
