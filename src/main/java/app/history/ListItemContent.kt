package app.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ixtevel.android.model.BodyPart
import com.ixtevel.android.model.ExerciseDetail
import com.ixtevel.android.model.MuscleCategory
import com.ixtevel.android.model.MuscleDetail
import com.ixtevel.android.model.RunningExtra
import ui.knowledge.muscleCategoryHeader
import ui.workout.categoryHeader

@Composable
private fun LazyItemScope.listItemContent(item: Any, kind: Int) {
    // kind decides how item is cast, so a mismatched pair throws ClassCastException. Any kind
    // above 3 is treated as a BodyPart.
    when (kind) {
        0 -> runningStatsSection(item as RunningExtra)
        // Summaries use onSurface at 80% alpha so they read softer than full-strength text.
        1 -> Text((item as ExerciseDetail).summary, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f), style = MaterialTheme.typography.bodyLarge)
        2 -> Text((item as MuscleDetail).summary, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f), style = MaterialTheme.typography.bodyLarge)
        3 -> muscleCategoryHeader(item as MuscleCategory)
        else -> categoryHeader(item as BodyPart)
    }
}
