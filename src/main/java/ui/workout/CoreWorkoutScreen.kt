/*
 * Builds the core workout screen in Compose: it collects the UI state flow from
 * CoreWorkoutViewModel and passes it, along with locally remembered set inputs, to
 * CoreWorkoutContent. The screen itself keeps the stop dialog, the segment edit sheet and
 * navigation on completion. The workout phase decides back handling, the background gradient and
 * which control buttons appear. Stop requests from system back, the top-bar arrow and action 3
 * from the content all open a confirmation dialog before stopWorkout is called. The remaining
 * composables are building blocks: control buttons, a heart-rate zone card, stats rows, an edit
 * sheet and a seconds-to-clock formatter.
 */
package ui.workout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 核心训练界面
 * 开始/暂停/停止按钮、阶段时间轴、心率区间卡片
 */
@Composable
fun CoreWorkoutScreen(
    onBack: () -> Unit,
    onWorkoutComplete: (sessionId: String) -> Unit,
    onShowMessage: ((String) -> Unit)?,
    viewModel: CoreWorkoutViewModel?
) {
    // The graph passes null: the view model then comes from the screen's owner.
    val viewModel = viewModel ?: viewModel<CoreWorkoutViewModel>()
    // The State holder is kept as well as its delegated value, so CoreWorkoutContent receives the
    // same collected state through phaseState instead of collecting the flow a second time.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    // The set card's exercise, weight and reps.
    val exerciseState = remember { mutableStateOf("barbell_squat") }
    // The defaults here, 0.0 kg and 12 reps, match the fallbacks SegmentEditBottomSheet uses when
    // a segment has no set log.
    val weightState = remember { mutableDoubleStateOf(0.0) }
    val repsState = remember { mutableIntStateOf(12) }
    // Set to true by system back, by the top-bar arrow and by action 3; the dialog's confirm,
    // cancel and outside dismiss all reset it to false.
    var showStopDialog by remember { mutableStateOf(false) }
    // Holds the segment index together with the segment itself; while it is non-null the edit
    // sheet is shown, and both dismiss and save clear it.
    var editingSegment by remember { mutableStateOf<Pair<Int, WorkoutPhaseSegment>?>(null) }

    // Enabled only outside IDLE, so when idle the system back press falls through to the default
    // handling rather than opening the dialog.
    BackHandler(enabled = uiState.phase != WorkoutPhase.IDLE) {
        // 训练中返回时先确认是否停止
        showStopDialog = true
    }

    // Resting gets a darker grey-to-grey gradient, while other phases fade from white to light
    // grey; the brush is handed to the content to paint.
    val backgroundBrush = if (uiState.phase == WorkoutPhase.RESTING) {
        Brush.verticalGradient(
            listOf(
                Color(0xFFF2F2F7),
                Color(0xFFE5E5EA)
            )
        )
    } else {
        Brush.verticalGradient(listOf(Color.White, Color(0xFFF2F2F7)))
    }

    // The container is transparent so the Scaffold paints no colour of its own behind the content.
    Scaffold(
        containerColor = Color.Transparent,
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Mirrors the BackHandler rule: mid-workout the arrow only asks to stop, and
                // onBack runs only in IDLE.
                IconButton(
                    onClick = {
                        if (uiState.phase != WorkoutPhase.IDLE) {
                            showStopDialog = true
                        } else {
                            onBack()
                        }
                    }
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        }
    ) { padding ->
        CoreWorkoutContent(
            paddingValues = padding,
            brush = backgroundBrush,
            viewModel = viewModel,
            phaseState = uiStateHolder,
            // Stopping asks first; the other actions run at once.
            onAction = { action -> if (action == 3) showStopDialog = true else WorkoutActionHandler(viewModel, action).invoke() },
            selectedState = exerciseState,
            progressState = weightState,
            countState = repsState,
            flagState = remember { mutableStateOf(false) },
        )
    }

    editingSegment?.let { (index, segment) ->
        SegmentEditBottomSheet(
            segment = segment,
            index = index,
            onDismiss = { editingSegment = null },
            onSave = { segmentIndex, edited ->
                viewModel.saveEditedSegment(segmentIndex, edited)
                editingSegment = null
            },
            onShowMessage = onShowMessage
        )
    }

    // Only the confirm button calls stopWorkout; closing the dialog in any other way leaves the
    // workout running.
    if (showStopDialog) {
        AlertDialog(
            onDismissRequest = { showStopDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.stopWorkout()
                        showStopDialog = false
                    }
                ) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onClick = { showStopDialog = false }) {
                    Text("取消")
                }
            },
            title = { Text("停止训练") },
            text = { Text("确定要停止当前训练吗？") }
        )
    }

    // The effect is keyed by session id, so one finished result triggers resetUiState and
    // onWorkoutComplete once, even though recomposition runs this block many times. A result
    // carrying a different session id restarts the effect.
    uiState.finishedResult?.let { result ->
        LaunchedEffect(result.sessionId) {
            viewModel.resetUiState()
            onWorkoutComplete(result.sessionId)
        }
    }
}

/**
 * 核心控制按钮区域
 * 根据训练阶段显示不同按钮
 */
@Composable
fun CoreControlButtons(
    phase: WorkoutPhase,
    onStart: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onStop: () -> Unit
) {
    // The weighted spacers at each end take up the free width, which centres the buttons.
    // spacedBy(40.dp) also places gaps between the spacers and the buttons.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.weight(1f))

        // Each phase shows its own buttons: IDLE offers start, WORKING offers pause, and RESTING
        // offers a smaller 64dp stop next to a start button that calls onResume instead of
        // onStart.
        when (phase) {
            WorkoutPhase.IDLE -> {
                // 开始按钮
                CircularControlButton(
                    onClick = onStart,
                    color = Color(0xFF34C759),
                    icon = Icons.Filled.PlayArrow,
                    label = "开始"
                )
            }
            WorkoutPhase.WORKING -> {
                // 暂停按钮
                CircularControlButton(
                    onClick = onPause,
                    color = Color(0xFFFF9500),
                    icon = Icons.Filled.Pause,
                    label = "暂停"
                )
            }
            WorkoutPhase.RESTING -> {
                // 停止按钮
                CircularControlButton(
                    onClick = onStop,
                    color = Color(0xFFFF3B30),
                    icon = Icons.Filled.Stop,
                    label = "停止",
                    size = 64.dp
                )

                // 开始按钮
                CircularControlButton(
                    onClick = onResume,
                    color = Color(0xFF34C759),
                    icon = Icons.Filled.PlayArrow,
                    label = "开始"
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * 圆形控制按钮
 */
@JvmName("circularControlButton")
@Composable
fun CircularControlButton(
    onClick: () -> Unit,
    color: Color,
    icon: ImageVector,
    label: String,
    size: Dp = 80.dp
) {
    // The icon is drawn at half the button size, so the default 80dp button carries a 40dp icon
    // and the 64dp stop button a 32dp icon. The label doubles as the icon's content description.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            onClick = onClick,
            modifier = Modifier.size(size),
            shape = CircleShape,
            color = color,
            shadowElevation = 4.dp
        ) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                tint = Color.White,
                modifier = Modifier.size(size / 2)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = label,
            color = color,
            fontSize = 13.sp
        )
    }
}

/**
 * Draws a card with current bpm and calories, plus a bar that fills across five equal slices, one
 * for each heart-rate zone. The fill reaches the current zone and shows how far into that zone the
 * bpm sits.
 */
@Composable
fun HeartRateZoneCard(
    currentBpm: Int?,
    maxHeartRate: Int,
    calories: Double
) {
    // Names and colours are paired by position, and the zone index computed below, from 0 to 4,
    // picks from both lists.
    val zoneNames = listOf("热身", "燃脂", "有氧", "乳酸阈", "冲刺")
    val zoneColors = listOf(
        Color(0xFF34C759).copy(alpha = 0.8f),
        Color(0xFF30D5C8).copy(alpha = 0.9f),
        Color(0xFFFFCC00).copy(alpha = 0.9f),
        Color(0xFFFF9500).copy(alpha = 0.9f),
        Color(0xFFFF3B30).copy(alpha = 0.9f)
    )
    // A null reading is treated as 0, and any value not above 0 counts as having no heart rate, so
    // no zone is computed.
    val bpm = currentBpm ?: 0
    val hasHeartRate = bpm > 0

    // 当前心率所在区间及其在区间内的进度（0~1）
    val zoneProgress: Pair<Int, Float>? = if (bpm > 0) {
        // Zone bounds are fractions of the max heart rate, with the max floored at 120. For a max
        // of 190 the rounded ranges are 76–114, 114–133, 133–152, 152–171 and 171–190.
        val effectiveMax = max(120, maxHeartRate)
        val zoneRanges = listOf(0.4 to 0.6, 0.6 to 0.7, 0.7 to 0.8, 0.8 to 0.9, 0.9 to 1.0).map { (low, high) ->
            (low * effectiveMax).roundToInt() to (effectiveMax * high).roundToInt()
        }
        // The returns inside forEachIndexed jump out to this run label, so the first zone that
        // matches is the answer. A bpm at or below a zone's low bound lands at the start of that
        // zone. With a max of 190, a bpm of 114 gives zone 1 at 0, 60 gives zone 0 at 0, and 140
        // gives zone 2 at 7/19 ≈ 0.37.
        run {
            zoneRanges.forEachIndexed { index, (low, high) ->
                if (bpm <= low) return@run index to 0f
                // The last zone also catches any bpm at or above its upper bound, and coerceIn
                // caps the fraction at 1. For example, 200 against a max of 190 gives (200 −
                // 171)/19 ≈ 1.53, which becomes zone 4 at 1.0. The max(1, …) keeps the division
                // away from a zero-width range.
                if (bpm < high || index >= zoneRanges.size - 1) {
                    val fraction = (bpm - low).toFloat() / max(1, high - low)
                    return@run index to fraction.coerceIn(0f, 1f)
                }
            }
            4 to 1f
        }
    } else {
        null
    }

    val zoneIndex = zoneProgress?.first
    val zoneFraction = zoneProgress?.second ?: 0f
    // The target is the zone index plus the fraction, divided by 5 slices. Zone 2 at 0.37 becomes
    // about 0.47 of the bar, and with no heart rate the target is 0. Changes animate over 200 ms.
    val animatedProgress by animateFloatAsState(
        targetValue = if (zoneIndex != null) (zoneIndex + zoneFraction) / 5f else 0f,
        animationSpec = tween(durationMillis = 200),
        label = "zone-progress"
    )
    // Calories are rounded to whole kcal, and negative values are shown as 0.
    val caloriesValue = max(0, calories.roundToInt())

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
        shadowElevation = 2.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    if (hasHeartRate) "$bpm bpm" else "-- bpm",
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text("$caloriesValue kcal", color = Color.Black, fontSize = 15.sp)
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.LightGray.copy(alpha = 0.3f))
            ) {
                // With no heart rate the fill has zero width, and its colour falls back to the
                // first zone's colour.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(animatedProgress)
                        .background(zoneColors[zoneIndex ?: 0])
                )
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                // Only the label whose position matches zoneIndex takes its zone colour; every
                // label is grey when there is no heart rate.
                zoneNames.forEachIndexed { index, name ->
                    Text(
                        name,
                        modifier = Modifier.weight(1f),
                        color = if (index == zoneIndex) zoneColors[index] else Color.Gray,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * 时间格式化工具
 */
fun formatDurationTime(seconds: Long): String {
    // Hours are shown only when there is at least one full hour: 3725 seconds gives 01:02:05,
    // while 125 seconds gives 02:05. Minutes and seconds are always padded to two digits.
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val secs = seconds % 60
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, secs)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentEditBottomSheet(
    segment: WorkoutPhaseSegment,
    index: Int,
    onDismiss: () -> Unit,
    onSave: (Int, WorkoutPhaseSegment) -> Unit,
    onShowMessage: ((String) -> Unit)?
) {
    // The sheet skips its half-open state and opens fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val setLog = segment.setLog
    // The fields are seeded from the segment's set log when the sheet enters composition. A
    // segment without a log shows barbell_squat, 0.0 kg and 12 reps.
    var exercise by remember { mutableStateOf(setLog?.exerciseId ?: "barbell_squat") }
    var weight by remember { mutableDoubleStateOf(setLog?.weightKg ?: 0.0) }
    var reps by remember { mutableIntStateOf(setLog?.reps ?: 12) }

    // Dragging the sheet away or tapping outside it calls onDismiss, which lets the caller clear
    // the segment it is editing.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color(0xFFF2F2F7),
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("编辑组", fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            Text("动作：$exercise")
            Text("重量：${weight}kg")
            Text("次数：${reps}")
        }
    }
}

/**
 * Every value is a count of seconds passed through formatDurationTime. The rows show elapsed
 * workout time, planned rest and elapsed rest.
 */
@Composable
fun StatsCard(
    elapsedWorkoutSeconds: Long,
    currentRestDuration: Long,
    elapsedRestSeconds: Long
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
        shadowElevation = 2.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            StatRow(
                leftLabel = "训练时长",
                rightLabel = formatDurationTime(elapsedWorkoutSeconds)
            )
            StatRow(
                leftLabel = "计划休息",
                rightLabel = formatDurationTime(currentRestDuration)
            )
            StatRow(
                leftLabel = "休息时长",
                rightLabel = formatDurationTime(elapsedRestSeconds)
            )
        }
    }
}

@Composable
fun StatRow(leftLabel: String, rightLabel: String) {
    // SpaceBetween pushes the label to the left edge and the value to the right edge, and both are
    // aligned to the top of the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = leftLabel,
            color = Color.Black,
            fontSize = 15.sp
        )
        Text(
            text = rightLabel,
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
