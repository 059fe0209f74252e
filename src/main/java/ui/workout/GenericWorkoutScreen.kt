/*
 * Builds a workout screen for one activity. It resolves the activity and the view model, collects
 * the view model's UI state flow, and lays out a scaffold with a top bar, the workout content and
 * an exit dialog. A single remembered Boolean, showExitConfirm, links these parts: while
 * recording, the top bar's back button and the system back handler set it, and the dialog clears
 * it, calling onBack only on confirm. DataCard and DataCardBody are standalone helpers that draw a
 * fixed-width value card.
 */
package ui.workout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.ui.workout.GenericWorkoutViewModel

/** The Kotlin callers' copy of the Java state (named values, the others kept). */
fun GenericWorkoutUiState.copy(isRecording: Boolean = this.isRecording, isPaused: Boolean = this.isPaused, elapsedSeconds: Int = this.elapsedSeconds, calories: Int = this.calories) =
    GenericWorkoutUiState(elapsedSeconds, calories, isRecording, isPaused)

/** The card's value in its colour (amount is the ARGB colour), then the unit and the label. */
@Composable
fun DataCardBody(label: String, value: String, unit: String, amount: Long) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Color(Long) reads amount as 0xAARRGGBB, so callers must include the alpha byte: a
        // six-digit value such as 0x34C759L has alpha zero and draws fully transparent.
        Text(value, color = Color(amount), fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Text(unit, color = Color.Gray, fontSize = 12.sp)
        Text(label, color = Color.Black, fontSize = 14.sp)
    }
}

/** Title and back button; while recording, back asks first (the exit dialog of the screen). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericWorkoutTopBarContent(activity: WorkoutActivity, uiState: GenericWorkoutUiState, onBack: () -> Unit, showExitConfirm: Boolean, setShowExitConfirm: (Boolean) -> Unit) {
    // The bar's back arrow follows the same rule as the system back handler: while recording it
    // only opens the confirm dialog, otherwise it leaves at once. The transparent container lets
    // the scaffold's container colour show through.
    TopAppBar(
        title = { Text(activity.displayName, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = { if (uiState.isRecording) setShowExitConfirm(true) else onBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}

/**
 * The fixed 140dp width keeps every card the same size whatever the value's length, so a long
 * value wraps inside the card instead of widening it.
 */
@Composable
fun DataCard(label: String, value: String, unit: String, amount: Long) {
    Card(
        modifier = Modifier.width(140.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        DataCardBody(label, value, unit, amount)
    }
}

/**
 * Workout screen for a generic activity; unknown raw values fall back to yoga.
 */
@Composable
fun GenericWorkoutScreen(
    activityRawValue: String,
    onBack: () -> Unit,
    viewModel: GenericWorkoutViewModel?,
) {
    // The graph passes null: the view model then comes from the screen's owner.
    val model = viewModel ?: viewModel()
    val activity = WorkoutActivity.fromRawValue(activityRawValue) ?: WorkoutActivity.YOGA
    // Keeps the State holder as well as its delegated value. The content receives the holder, so
    // it reads the latest state itself each time the flow emits.
    val uiStateHolder = model.uiStateFlow.collectAsState()
    val uiState by uiStateHolder
    // This flag is held with remember, not rememberSaveable, so a configuration change such as
    // rotation resets it and closes the dialog.
    var showExitConfirm by remember { mutableStateOf(false) }

    // Intercepts system back only while recording. Otherwise back falls through to normal handling
    // and the dialog is not shown.
    BackHandler(enabled = uiState.isRecording) { showExitConfirm = true }

    // The scaffold's innerPadding is passed to the content so it stays clear of the top bar.
    Scaffold(
        topBar = {
            GenericWorkoutTopBarContent(
                activity = activity,
                uiState = uiState,
                onBack = onBack,
                showExitConfirm = showExitConfirm,
                setShowExitConfirm = { showExitConfirm = it }
            )
        },
        containerColor = Color(0xFFF5F5F5)
    ) { innerPadding ->
        GenericWorkoutScreenContent(
            activity = activity,
            elapsedState = uiStateHolder,
            viewModel = model,
            workoutId = activityRawValue,
            onFinish = onBack
        ).content(innerPadding)
    }

    // Exit confirmation dialog
    if (showExitConfirm) {
        // Tapping outside the dialog and the cancel button both only clear the flag. The confirm
        // button clears it before calling onBack, so the dialog does not linger if the screen
        // stays composed.
        AlertDialog(
            onDismissRequest = { showExitConfirm = false },
            title = { Text("确认退出") },
            text = {
                Text("您当前正在训练中，退出将结束本次记录。训练数据将不会被保存。")
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        showExitConfirm = false
                        onBack()
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFFFF3B30))
                ) { Text("退出") }
            },
            dismissButton = {
                TextButton(onClick = { showExitConfirm = false }) { Text("取消") }
            }
        )
    }
}
