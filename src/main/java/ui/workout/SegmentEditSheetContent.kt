/*
 * Builds the content of a sheet for editing one workout segment. A header row holds a dismiss
 * button, a title and a fixed spacer. Below it, a logging card reads from and writes to the name,
 * duration and reps state holders the caller passes in. On save, the card's reps value is sent to
 * onSave along with this segment's index, so the caller knows which segment to update.
 */
package ui.workout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.WorkoutPhaseSegment

/**
 * The three state holders belong to the caller. This class only reads and writes their values, so
 * the edits outlive this content and are visible to the caller.
 */
class SegmentEditSheetContent(
    val index: Int,
    val segment: WorkoutPhaseSegment,
    val onSave: ((Int, Int) -> Unit),
    val onNameChanged: ((String) -> Unit),
    val onDismiss: (() -> Unit),
    val nameState: MutableState<String>,
    val durationState: MutableDoubleState,
    val repsState: MutableIntState
) : Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeWith(composer) {
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 32.dp)
            ) {
                // With SpaceBetween, the dismiss button sits at the left edge and the 48 dp spacer
                // at the right, with the title between them.
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.SpaceBetween,
                    Alignment.CenterVertically
                ) {
                    TextButton(
                        onClick = onDismiss,
                        content = CoreWorkoutSingletons.dismissButtonContent
                    )
                    Text(
                        "修改本组",
                        color = Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.width(48.dp))
                }
                Spacer(Modifier.height(16.dp))
                // Passes the segment's own duration, converted with toInt, next to the editable
                // duration state. The card therefore gets both the stored value and the value
                // being edited.
                CoreWorkoutComposables.setLoggingCard(
                    index,
                    segment.durationSeconds.toInt(),
                    nameState.value,
                    { nameState.value = it },
                    durationState.doubleValue,
                    { durationState.doubleValue = it },
                    repsState.intValue,
                    { repsState.intValue = it },
                    { reps: Int -> onSave.invoke(index, reps) },
                    onNameChanged,
                    true,
                    false,
                    Modifier.fillMaxWidth()
                )
            }
            }
        }
    }
}
