/*
 * Shows a small gray header with the number of search results, formatted into the label text.
 */
package ui.workout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.ExerciseDefinition

/**
 * 搜索结果数量 Header
 */
class SearchResultCountHeader(
    private val results: List<ExerciseDefinition>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The count is results.size when composed, so three results read "搜索结果 (3)" and an empty
        // list reads 0.
        val headerText = "搜索结果 (${results.size})"
        Text(
            text = headerText,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.Gray,
            fontSize = 14.sp
        )
    }
}
