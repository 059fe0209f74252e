/*
 * Renders a titled target-muscles section from an ExerciseDetail.TargetMuscles value, with a
 * primary group and a secondary group that each appear only when their list is non-empty. Each
 * muscle becomes a muscleChip in a Row with 8 dp gaps, and clicking a chip passes that muscle's
 * value to the onExerciseClick callback given at construction. Content extends ColumnScope, so it
 * is called from within a parent Column.
 */
package ui.knowledge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixtevel.android.model.ExerciseDetail

internal class TargetMusclesContent(
    private val targetMuscles: ExerciseDetail.TargetMuscles,
    private val onExerciseClick: (String) -> Unit,
) {

    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Text(
                text = "目标肌群",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.height(12.dp))

            // 主要肌群
            if (targetMuscles.primary.isNotEmpty()) {
                Text(
                    text = "主要",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                )
                Spacer(Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Every primary muscle gets a chip, with no limit on how many are shown.
                    targetMuscles.primary.forEach { muscle ->
                        muscleChip(
                            muscle = muscle,
                            onClick = { onExerciseClick(muscle) },
                        )
                    }
                }
            }

            // 次要肌群
            if (targetMuscles.secondary.isNotEmpty()) {
                // This gap sits inside the secondary branch, so nothing follows the primary row
                // when there are no secondary muscles. When both lists are empty, only the title
                // and its spacer appear.
                Spacer(Modifier.height(12.dp))
                Text(
                    text = "次要",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                )
                Spacer(Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Only the first three secondary muscles are shown: a list of five yields
                    // chips for the first three items, while a list of two shows both.
                    targetMuscles.secondary.take(3).forEach { muscle ->
                        muscleChip(
                            muscle = muscle,
                            onClick = { onExerciseClick(muscle) },
                        )
                    }
                }
            }
        }
    }
}
