/*
 * Renders a titled section listing related exercises, with one clickable row for each id that the
 * exercise library can resolve. Ids are looked up in ExerciseLibrary at composition time, and each
 * row reports its id back through the click callback given at construction. Content is an
 * extension on ColumnScope, so it is called from inside a parent Column.
 */
package ui.knowledge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.ExerciseLibrary

internal class RelatedExercisesContent(
    private val exerciseIds: List<String>,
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
                text = "相关动作",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.height(12.dp))
            // Ids are handled in list order. An id that findById cannot resolve gets no row, so
            // three ids with one unknown show two rows, and a repeated id shows twice.
            exerciseIds.forEach { id ->
                val exercise = ExerciseLibrary.findById(id)
                if (exercise != null) {
                    // clickable comes before padding, so the 8 dp vertical padding is part of the
                    // tap area. The callback receives the id, not the looked-up exercise.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onExerciseClick(id) }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("🔗", fontSize = 14.sp)
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = exercise.name,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // Weight 1f takes up the remaining width, which pushes the arrow to the
                        // end of the row.
                        Spacer(Modifier.weight(1f))
                        Text(
                            text = "→",
                            color = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
        }
    }
}
