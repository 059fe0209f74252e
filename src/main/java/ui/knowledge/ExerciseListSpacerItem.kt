package ui.knowledge

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed 32dp blank item, used as vertical padding inside a lazy list.
 */
object ExerciseListSpacerItem : Function3<Any?, Any?, Any?, Any?> {
    /** As the content of a lazy list item, called with the item scope, composer and flags. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        composeWith(composer) { (scope as LazyItemScope).Content() }

    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(32.dp))
    }
}
