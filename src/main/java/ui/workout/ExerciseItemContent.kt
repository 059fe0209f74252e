/*
 * Renders one exercise row of a lazy list by index, marking it selected when its id equals
 * selectedId and passing that exercise to onSelect on click.
 */
package ui.workout

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixtevel.android.model.ExerciseDefinition

/** 动作选择器 - 列表项内容 */
class ExerciseItemContent(
    private val kind: Int, // 0=顶部列表, 1=搜索结果, 2=分类
    private val exercises: List<ExerciseDefinition>,
    private val selectedId: String,
    private val context: Context,
    private val onSelect: (ExerciseDefinition) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val ex = exercises[index]
        // The click lambda is remembered per context, exercise and onSelect, so recomposition
        // reuses it until one of those changes.
        exerciseRow(
            ex = ex,
            isSelected = ex.id == selectedId,
            onClick = remember(context, ex, onSelect) { { onSelect(ex) } }
        )
    }
}
