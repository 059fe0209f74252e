/*
 * Renders one card for logging a single workout set, plus the small controls it is built from.
 * SetLoggingCard keeps only short-lived UI state: the picker flag, a local completion mark and a
 * timer-started flag. Every value change goes out through its callbacks, so the caller owns the
 * exercise, weight, reps and elapsed seconds. The exercise definition looked up from the selected
 * id decides what InputControlsSection shows: a duration readout, a weight chip, a reps stepper,
 * or a mix of them. A weight edit goes from the chip to a bottom-sheet draft, changes in
 * half-kilogram steps through adjustWeight, and reaches onWeightChange when the sheet closes.
 */
package ui.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.UnfoldMore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixtevel.android.model.ExerciseDefinition
import com.ixtevel.android.model.ExerciseInputType
import com.ixtevel.android.model.ExerciseLibrary

import java.util.Locale

/**
 * Composes the card for the set at zero-based setIndex. The seconds value is only displayed and
 * never changed here, and onSave receives the new mark each time the check button toggles it.
 */
@Composable
fun SetLoggingCard(
    setIndex: Int,
    seconds: Int,
    selectedExerciseId: String,
    onExerciseChange: (String) -> Unit,
    weight: Double,
    onWeightChange: (Double) -> Unit,
    reps: Int,
    onRepsChange: (Int) -> Unit,
    onSave: (Boolean) -> Unit,
    onDeleteSet: ((Int) -> Unit)? = null,
    completed: Boolean = false,
    markedByUser: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Whether the exercise picker sheet is open. Tapping the exercise id sets it, and both confirm
    // and dismiss clear it.
    var showPicker by remember { mutableStateOf(false) }
    // Local completion mark, seeded from markedByUser and created again whenever that input or
    // setIndex changes, so a new value from the caller replaces a local toggle.
    var userMarked by remember(markedByUser, setIndex) { mutableStateOf(markedByUser) }
    // Keyed on setIndex, so moving to another set starts with the flag cleared. It is only a UI
    // flag that swaps the start button for the duration display.
    var timerRunning by remember(setIndex) { mutableStateOf(false) }
    // Nullable lookup cached per exercise id. When it is null the card shows only the header,
    // because both the timed check and the input section need a definition.
    val definition = remember(selectedExerciseId) { ExerciseLibrary.findById(selectedExerciseId) }

    // 切换组索引时 userMarked 会被重置，必须用外层传入的 completed 做底
    val locked = completed || userMarked
    // Runs on first composition and whenever setIndex changes. It copies markedByUser into the
    // local mark and clears the timer flag, alongside the keyed remember calls above.
    LaunchedEffect(setIndex) {
        userMarked = markedByUser
        timerRunning = false
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Header: 组号 + 动作 + 完成 + 删除
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        modifier = Modifier.weight(1f),
                    ) {
                        // Shown one-based, so setIndex 0 reads "1".
                        TagPill((setIndex + 1).toString())
                        // The raw exercise id is shown, and tapping it opens the picker only while
                        // the set is not locked.
                        Text(
                            selectedExerciseId,
                            color = Color.Gray,
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            modifier = Modifier.clickable(enabled = !locked) { showPicker = true },
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Toggles the local mark from its own previous value, not from locked, so
                        // with completed true and userMarked false the first tap reports
                        // onSave(true). Clearing the timer flag here means a timed set that is
                        // later un-marked shows the start button again.
                        IconButton(
                            onClick = {
                                val marked = !userMarked
                                userMarked = marked
                                timerRunning = false
                                onSave(marked)
                            },
                            modifier = Modifier.size(36.dp),
                        ) {
                            // Green whenever the set is locked, which includes sets the caller
                            // reports as completed while the local mark is off.
                            Icon(
                                Icons.Default.Check,
                                contentDescription = "完成",
                                tint = if (locked) Color(0xFF2E7D32) else Color.LightGray,
                                modifier = Modifier.size(18.dp),
                            )
                        }
                        // Delete appears only when the caller supplies a handler and the set is
                        // not locked.
                        if (onDeleteSet != null && !locked) {
                            IconButton(
                                onClick = { onDeleteSet(setIndex) },
                                modifier = Modifier.size(36.dp),
                            ) {
                                Icon(
                                    Icons.Default.Delete,
                                    contentDescription = "删除组",
                                    tint = Color.Red,
                                    modifier = Modifier.size(20.dp),
                                )
                            }
                        }
                    }
                }

                // False when the definition is null, because both safe calls then yield null.
                val isTimedDef = definition?.inputType == ExerciseInputType.TIMED ||
                    definition?.inputType == ExerciseInputType.TIMED_WITH_WEIGHT

                // 计时类动作未开始时显示开始按钮
                if (isTimedDef && !timerRunning && !locked) {
                    // Starting only flips the flag, so the duration display replaces this button.
                    // This card never advances the seconds value itself.
                    IconButton(onClick = { timerRunning = true }) {
                        Icon(Icons.Default.PlayArrow, contentDescription = null)
                    }
                } else if (definition != null) {
                    // 输入控件区 —— 按输入类型分发
                    InputControlsSection(
                        definition = definition,
                        seconds = seconds,
                        weight = weight, onWeightChange = onWeightChange,
                        reps = reps, onRepsChange = onRepsChange,
                    )
                }
            }
        }

        // The picker only reports a chosen id upward. The card keeps showing selectedExerciseId
        // until the caller passes the new id back in.
        if (showPicker) {
            exercisePickerBottomSheet(
                initialExerciseId = selectedExerciseId,
                onConfirm = {
                    onExerciseChange(it)
                    showPicker = false
                },
                onDismiss = { showPicker = false },
            )
        }
    }

/**
 * Chooses the controls for the definition's input type. Value changes go straight to the passed
 * callbacks, with no local copy.
 */
@Composable
internal fun InputControlsSection(
    definition: ExerciseDefinition,
    seconds: Int,
    weight: Double,
    onWeightChange: (Double) -> Unit,
    reps: Int,
    onRepsChange: (Int) -> Unit,
) {
    // Used as a statement, so any input type without a branch here renders nothing.
    when (definition.inputType) {
        ExerciseInputType.TIMED -> {
            TimedDisplay(seconds)
        }
        ExerciseInputType.TIMED_WITH_WEIGHT -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                TimedDisplay(seconds)
                WeightPickerControl(weight, onWeightChange)
            }
        }
        // Body-weight sets put reps first and label the weight as optional added load.
        ExerciseInputType.BODYWEIGHT -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RepsStepper(reps, onRepsChange)
                VerticalDivider(
                    modifier = Modifier.height(60.dp),
                    color = Color.LightGray.copy(alpha = 0.5f),
                )
                WeightPickerControl(weight, onWeightChange, optional = true)
            }
        }
        // Weighted sets show the weight first and the reps second, split by a faint divider.
        ExerciseInputType.WEIGHT_AND_REPS -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                WeightPickerControl(weight, onWeightChange)
                VerticalDivider(
                    modifier = Modifier.height(60.dp),
                    color = Color.LightGray.copy(alpha = 0.5f),
                )
                RepsStepper(reps, onRepsChange)
            }
        }
    }
}

/**
 * Stepper with no upper bound. The minus button clamps at zero, so reps 1 becomes 0 and reps 0
 * stays 0.
 */
@Composable
internal fun RepsStepper(
    reps: Int,
    onRepsChange: (Int) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("次数", color = Color.Gray, fontSize = 12.sp)
        Spacer(Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            IconButton(
                onClick = { onRepsChange((reps - 1).coerceAtLeast(0)) },
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
            ) {
                Icon(Icons.Default.Remove, contentDescription = null, tint = Color.LightGray)
            }
            // Zero or below shows a dash instead of a number, so an unset count and a count of
            // zero look the same.
            Text(
                text = if (reps > 0) reps.toString() else "—",
                color = Color.Black,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.widthIn(min = 48.dp),
            )
            IconButton(
                onClick = { onRepsChange(reps + 1) },
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
            ) {
                Icon(Icons.Default.Add, contentDescription = null, tint = Color.LightGray)
            }
        }
    }
}

/**
 * Small rounded grey label, used here for the set number.
 */
@Composable
private fun TagPill(text: String) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Gray.copy(alpha = 0.15f))
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        Text(
            text,
            color = Color.Gray,
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Formats whole seconds as minutes and seconds, for example 125 gives "02:05". Minutes are never
 * folded into hours, so 3600 gives "60:00".
 */
@Composable
internal fun TimedDisplay(seconds: Int) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("本组时长", color = Color.Gray, fontSize = 12.sp)
        Spacer(Modifier.height(8.dp))
        Text(
            text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60),
            color = Color.Black,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Edits a draft copy of the weight and hands it to onConfirm when the sheet closes, either through
 * the check button or by dismissing the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WeightPickerBottomSheet(
    weight: Double,
    onConfirm: (Double) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The draft is remembered without a key, so it keeps its value while the sheet stays open even
    // if weight changes meanwhile.
    val tempWeight = remember { mutableStateOf(weight) }
    // 整数部分 0~100，小数部分一位 0~9
    val wholePart = tempWeight.value.toInt().coerceIn(0, 100)
    // Tenths digit of the draft, truncated rather than rounded. For example 12.5 gives whole part
    // 12 and decimal part 5, shown as "12.5".
    val decimalPart = (10 * (tempWeight.value - wholePart)).toInt().coerceIn(0, 9)
    // Dismissing by swiping or tapping outside also commits the draft, so once the sheet is open
    // there is no path that discards the edit.
    ModalBottomSheet(
        onDismissRequest = {
            onConfirm(tempWeight.value)
            onDismiss()
        },
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each tap moves half a kilogram, and adjustWeight clamps and truncates the
                // result.
                IconButton(onClick = { adjustWeight(tempWeight, -0.5) }) {
                    Icon(Icons.Default.Remove, contentDescription = null)
                }
                Text(
                    text = "$wholePart.$decimalPart",
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text("kg", color = Color.Gray, fontSize = 12.sp)
                IconButton(onClick = { adjustWeight(tempWeight, 0.5) }) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
            IconButton(
                onClick = {
                    onConfirm(tempWeight.value)
                    onDismiss()
                },
            ) {
                Icon(Icons.Default.Check, contentDescription = "完成")
            }
        }
    }
}

/**
 * Tappable weight chip that opens the picker sheet. It holds only the open flag, and the weight
 * itself stays with the caller.
 */
@Composable
internal fun WeightPickerControl(
    weight: Double,
    onWeightChange: (Double) -> Unit,
    optional: Boolean = false,
) {
    // Local to this chip, so each WeightPickerControl on screen opens its own sheet independently.
    var showWeightPicker by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(if (optional) "负重(可选)" else "重量", color = Color.Gray, fontSize = 12.sp)
        Spacer(Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(Color(0xFFFF9800).copy(alpha = 0.1f))
                .clickable { showWeightPicker = true }
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Zero or negative weights show a dash, whole numbers drop the decimal, and other
                // values show one decimal in the device locale. For example 20.0 gives "20" and
                // 20.5 gives "20.5", and some locales use a comma instead of the point.
                val displayText = when {
                    weight <= 0.0 -> "—"
                    weight % 1.0 == 0.0 -> weight.toInt().toString()
                    else -> String.format(Locale.getDefault(), "%.1f", weight)
                }
                Text(
                    text = displayText,
                    color = Color(0xFFFF9800),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text("kg", color = Color.Gray, fontSize = 12.sp)
                Icon(
                    Icons.Default.UnfoldMore,
                    contentDescription = null,
                    tint = Color.Gray,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    }
    // The sheet starts its draft from the current weight and reports straight to onWeightChange.
    // Closing it only resets the open flag.
    if (showWeightPicker) {
        WeightPickerBottomSheet(
            weight = weight,
            onConfirm = onWeightChange,
            onDismiss = { showWeightPicker = false },
        )
    }
}

// 按 0.1kg 精度调整重量，并限制在 0~100kg
fun adjustWeight(state: MutableState<Double>, delta: Double) {
    // Works in tenths of a kilogram. 20.0 plus 0.5 becomes 205, giving 20.5. 0.0 minus 0.5 gives
    // -5, which is clamped to 0. 100.0 plus 0.5 gives 1005, which is clamped to 1000, giving
    // 100.0. toLong then drops any leftover fraction toward zero.
    state.value = ((state.value + delta) * 10).coerceIn(0.0, 1000.0).toLong() / 10.0
}
