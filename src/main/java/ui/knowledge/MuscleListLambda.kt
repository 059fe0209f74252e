package ui.knowledge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtevel.android.model.MuscleCategory
import com.ixtevel.android.model.MuscleMetadata

internal class MuscleListLambda(
    private val muscles: Map<*, *>,
    private val onSelect: Function1<Any?, Unit>
) {
    @Composable
    operator fun invoke(p1: PaddingValues) {
        // The incoming p1 padding goes on the list itself, outside the fixed 16/8 dp content
        // padding.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(p1),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            content = { muscleListBody(muscles, onSelect) }
        )
    }
}

/**
 * Categories in enum order, each as a header, its muscles and a gap; a tap hands on the muscle's
 * id. A category without muscles adds nothing.
 */
private fun LazyListScope.muscleListBody(muscles: Map<*, *>, onSelect: (Any?) -> Unit) {
    MuscleCategory.entries.forEach { category ->
        val list = (muscles[category] as? List<*>).orEmpty().filterIsInstance<MuscleMetadata>()
        if (list.isNotEmpty()) {
            item { categoryHeader(category) }
            items(list.size) { index -> muscleListItem(list[index]) { onSelect(list[index].id) } }
            item { Spacer(Modifier.height(8.dp)) }
        }
    }
}
