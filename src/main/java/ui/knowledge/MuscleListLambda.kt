/*
 * Lays out a full-size scrolling column of muscles. It is inset first by the padding passed in,
 * then by 16dp horizontal and 8dp vertical content padding, and ScreenActionLambda with code 6
 * builds the rows from muscles and onSelect.
 */
package ui.knowledge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.food.ScreenActionLambda

internal class MuscleListLambda(
    private val muscles: Map<*, *>,
    private val onSelect: Function1<Any?, Unit>
) {
    @Composable
    operator fun invoke(p1: PaddingValues) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(p1),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            content = remember(muscles, onSelect) { ScreenActionLambda(6, muscles, onSelect) } as LazyListScope.() -> Unit
        )
    }
}
