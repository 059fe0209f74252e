/*
 * Builds the Compose UI for one workout session's detail screen. WorkoutDetailScreen collects the
 * session and loading flows from a Hilt-provided view model and starts a one-time coroutine task
 * with onBack. It shows a confirmation AlertDialog whenever a shared boolean state is true, and
 * lays out a Scaffold whose top bar and body come from lambda objects that receive the view model
 * and those states. The smaller composables wrap Card, Row, LazyColumn or bottom-sheet shells
 * around separate content composables. formatDuration turns a second count into the mm:ss text
 * used on set items.
 */
@file:JvmName("WorkoutDetailScreenKt")

package app.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel

import app.food.ScreenButtonLambda
import app.ui.compose.ScreenContentLambda

import com.ixtevel.android.model.RunningExtra
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.ui.history.WorkoutDetailViewModel

import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun headerSection(session: WorkoutSession) {
    // remember keeps one SimpleDateFormat instance across recompositions instead of building a new
    // one each time; Locale.CHINA fixes how the pattern is rendered whatever the device locale.
    val dateFormat = remember {
        SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA)
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = session.activity.chartColor),
    ) {
        HeaderSection(session)
    }
}

@Composable
fun runningStatsSection(extra: RunningExtra) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        RunningStatsCard(extra)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun segmentEditDialog(
    segment: WorkoutPhaseSegment,
    onDismiss: () -> Unit,
    onValueChange: (WorkoutPhaseSegment) -> Unit,
) {
    val setLog = segment.setLog
    // skipPartiallyExpanded = true makes the sheet open straight to full height rather than
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // These remember calls take no keys, so the edit states are seeded once from the set log and
    // keep their values even if a different segment is passed while the sheet stays open; with no
    // set log the fields start at "barbell_squat", 0.0 kg and 12 reps.
    val exerciseId = remember { mutableStateOf(setLog?.exerciseId ?: "barbell_squat") }
    val baseWeight = remember { mutableStateOf(setLog?.weightKg ?: 0.0) }
    val reps = remember { mutableStateOf(setLog?.reps ?: 12) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color(0xFFF5F5F5),
    ) {
        // The three mutable states are handed to the content composable, which reads and writes
        // them; onValueChange receives the edited result.
        with(SegmentEditDialogContent(
            setLog = setLog,
            segment = segment,
            onValueChange = onValueChange as (Any?) -> Unit,
            nameState = exerciseId,
            weightState = baseWeight,
            repsState = reps,
        )) { invoke() }
    }
}

@Composable
fun setLogItem(index: Int, segment: WorkoutPhaseSegment, onClick: (() -> Unit)?) {
    val setLog = segment.setLog
    // For example, 95.7 seconds becomes "01:35".
    val duration = formatDuration(segment.durationSeconds)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .then(
                if (onClick != null) Modifier.clickable(onClick = onClick)
                else Modifier
            ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        with(SetLogItemContent(caption = duration, index = index, setLog = setLog)) { invoke() }
    }
}

@Composable
fun statCard(label: String, value: String, unit: String? = null, icon: ImageVector, modifier: Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // The optional unit is shown through StatCard's subtitle slot; null means no subtitle.
        StatCard(icon = icon, label = label, value = value, subtitle = unit)
    }
}

@Composable
fun statsGrid(session: WorkoutSession) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each card gets Modifier.weight(1f), so the three cards split the row's width equally
        // after the 12.dp gaps.
        statCard(
            label = "时长",
            value = session.formattedDuration,
            unit = null,
            icon = Icons.Default.Schedule,
            modifier = Modifier.weight(1f),
        )
        statCard(
            label = "卡路里",
            value = session.activeCaloriesKcal.toInt().toString(),
            unit = "千卡",
            icon = Icons.Default.LocalFireDepartment,
            modifier = Modifier.weight(1f),
        )
        statCard(
            label = "平均心率",
            value = (session.avgHeartRate ?: "--").toString(),
            unit = "BPM",
            icon = Icons.Default.Favorite,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun workoutDetailContent(
    session: WorkoutSession,
    showReanalyze: Boolean,
    onReanalyze: () -> Unit,
    getSegments: (Int, WorkoutPhaseSegment) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The session's sections and segment rows are added inside this LazyColumn scope, before
        // the trailing item.
        WorkoutSessionListContent(
            session = session,
            getSegments = getSegments,
            showReanalyze = showReanalyze,
            onReanalyze = onReanalyze,
        )
        // The list ends with the delete button; it opens the confirmation and is disabled while deleting.
        item { DeleteButtonItem(showReanalyze, onReanalyze).invoke(this, currentComposer, 0) }
    }
}

/** 训练详情全屏 */
@Composable
fun WorkoutDetailScreen(
    onBack: () -> Unit,
    onShare: (String) -> Unit,
    viewModel: WorkoutDetailViewModel = viewModel(),
) {
    // collectAsState makes the screen recompose on every emission of the view model's flows; the
    // State objects themselves are passed down, not their current values.
    val session = viewModel.sessionState.collectAsState()
    val isLoading = viewModel.isLoadingState.collectAsState()
    // This one state object drives the dialog and is also handed to the button lambdas and to the
    // body as selectedSegment, so any of them can open or close the dialog.
    val showConfirmDialog = remember { mutableStateOf(false) }

    // LaunchedEffect(Unit) runs the task once when the screen enters composition and does not
    // restart it on recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(Unit) { CoroutineTask(viewModel, onBack) }

    if (showConfirmDialog.value) {
        AlertDialog(
            onDismissRequest = { showConfirmDialog.value = false },
            confirmButton = { ScreenContentLambda(1, viewModel, showConfirmDialog).invoke(currentComposer, 0) },
            dismissButton = { ScreenButtonLambda(showConfirmDialog, 2).invoke(currentComposer, 0) },
            icon = { DetailDialogIcon() },
            title = { DetailDialogTitle() },
            text = { DetailDialogText() },
        )
    }

    Scaffold(
        topBar = { WorkoutDetailTopBarLambda(onBack, session, onShare).invoke(currentComposer, 0) },
        containerColor = Color(0xFFF5F5F5),
    ) { paddingValues ->
        WorkoutDetailScreenContent(
            viewModel = viewModel,
            uiState = session,
            isEditing = isLoading,
            selectedSegment = showConfirmDialog,
        ).invoke(paddingValues)
    }
}

/** 格式化时长为 mm:ss */
fun formatDuration(seconds: Double): String {
    // toLong truncates the fraction, so 125.9 gives 125 seconds, which is 2 minutes and 5 seconds,
    // "02:05".
    val totalSeconds = seconds.toLong()
    // Minutes are not wrapped into hours: 3725 seconds yields "62:05".
    val minutes = totalSeconds / 60
    val secs = totalSeconds % 60
    return "%02d:%02d".format(minutes, secs)
}

/** The detail's white top bar: title, back and the share action; for Java callers. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun detailTopBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) {
    // A Material 3 TopAppBar whose only colour override is a white container; the title,
    // navigation icon and actions slots are passed through unchanged.
    androidx.compose.material3.TopAppBar(
        title = title,
        navigationIcon = navigationIcon,
        actions = actions,
        colors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
    )
}

