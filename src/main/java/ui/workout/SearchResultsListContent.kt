/*
 * Fills a lazy list with one ActivityListItem per result, then appends a single PauseControlView
 * item at the end, even when there are no results.
 */
package ui.workout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.settings.ui.ActivityListItem
import com.ixtevel.android.model.ExerciseDefinition

/** 列表内容构建：逐项列出，末尾附加一个固定项 */
class SearchResultsListContent(
    private val resultsState: State<List<ExerciseDefinition>>,
    private val delayMillis: Long,
    private val onSelect: (ExerciseDefinition) -> Unit
) : LazyListScope.() -> Unit {

    override fun invoke(scope: LazyListScope) {
        val results = resultsState.value
        // Rows have no explicit key, so the list identifies them by position.
        scope.items(results.size) { index ->
            ActivityListItem(results, delayMillis, onSelect)
                .invoke(this, index)
        }
        scope.item { IndoorRunComposables.PauseControlView() }
    }
}
