/*
 * Shows the edit-one-set dialog body: a bold title above a SetLoggingCard that reads and writes
 * three caller-owned MutableState holders. Each edit goes straight into nameState, weightState or
 * repsState, so the caller holds the draft and recomposes as it changes. Saving builds a new
 * SetLogEntry from the current state values and passes it to onValueChange.
 */
package app.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.ExerciseLibrary
import ui.workout.SetLoggingCard

/**
 * nameState holds an exercise id, not a display name: it feeds selectedExerciseId and is the key
 * for the library lookup on save.
 */
class SegmentEditDialogContent(
    val setLog: SetLogEntry?,
    val segment: WorkoutPhaseSegment,
    val onValueChange: (Any?) -> Unit,
    val nameState: MutableState<String>,
    val weightState: MutableState<Double>,
    val repsState: MutableState<Int>,
) {
    @Composable
    fun ColumnScope.invoke() {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 32.dp),
        ) {
            Text(
                "修改本组",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 16.dp),
            )
            // setIndex is fixed at 0 and the duration is passed as whole seconds through toInt. On
            // save, the name falls back to the raw id when ExerciseLibrary.findById returns null,
            // so an id missing from the library is stored as both id and name.
            SetLoggingCard(
                setIndex = 0,
                seconds = segment.durationSeconds.toInt(),
                selectedExerciseId = nameState.value,
                onExerciseChange = { nameState.value = it },
                weight = weightState.value,
                onWeightChange = { weightState.value = it },
                reps = repsState.value,
                onRepsChange = { repsState.value = it },
                onSave = { onValueChange.invoke(SetLogEntry(nameState.value, ExerciseLibrary.findById(nameState.value)?.name ?: nameState.value, weightState.value, repsState.value)) },
            )
        }
    }
}
