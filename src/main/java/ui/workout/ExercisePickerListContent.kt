/*
 * Builds the exercise picker's lazy list in one of two modes, chosen by the current query text. A
 * non-empty query shows either a gray empty message or a count header followed by the search
 * results. An empty query shows the common exercises and then one headed group per body part.
 * ExerciseItemContent renders every row and reports taps through onSelect.
 */
package ui.workout

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.history.ListItemContent
import com.ixtevel.android.model.BodyPart
import com.ixtevel.android.model.ExerciseDefinition

/** 动作选择器 - 列表内容构建 */
class ExercisePickerListContent(
    private val allExercises: List<ExerciseDefinition>,
    private val searchResults: List<ExerciseDefinition>,
    private val queryState: MutableState<String>,
    private val selectedId: String,
    private val context: Context,
    private val onSelect: (ExerciseDefinition) -> Unit,
    private val exercisesByBodyPart: Map<BodyPart, List<ExerciseDefinition>>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Any non-empty text, even a single space, switches to search mode; searchResults are
        // shown as given and are not filtered here.
        if (queryState.value.isNotEmpty()) {
            if (searchResults.isEmpty()) {
                scope.item { Text("No exercises found", modifier = Modifier.padding(16.dp), color = Color.Gray) }
            } else {
                scope.item { SearchResultCountHeader(searchResults).invoke(this) }
                // Each key carries a section prefix (search_, common_ or part_). This lets one
                // exercise id appear in both the common section and a body-part group without two
                // items sharing a key, which a lazy list rejects.
                scope.items(searchResults.size, key = { ExerciseKeyFunction(searchResults[it]) }) { index ->
                    ExerciseItemContent(1, searchResults, selectedId, context, onSelect)
                        .invoke(this, index)
                }
            }
        } else {
            if (allExercises.isNotEmpty()) {
                scope.item { Text("常用", modifier = Modifier.padding(16.dp, bottom = 8.dp), color = Color.Gray, fontSize = 14.sp) }
                scope.items(allExercises.size, key = { "common_${allExercises[it].id}" }) { index ->
                    ExerciseItemContent(0, allExercises, selectedId, context, onSelect)
                        .invoke(this, index)
                }
            }
            // Groups follow the declaration order of BodyPart.entries. A body part that is missing
            // from the map or has no exercises gets neither a header nor rows.
            BodyPart.entries.forEach { bodyPart ->
                val exercises = exercisesByBodyPart[bodyPart].orEmpty()
                if (exercises.isNotEmpty()) {
                    scope.item { ListItemContent(bodyPart, 4).invoke(this) }
                    scope.items(exercises.size, key = { "part_${exercises[it].id}" }) { index ->
                        ExerciseItemContent(2, exercises, selectedId, context, onSelect)
                            .invoke(this, index)
                    }
                }
            }
        }
    }
}
