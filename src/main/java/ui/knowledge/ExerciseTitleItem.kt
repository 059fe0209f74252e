package ui.knowledge

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixtevel.android.model.ContentSection

/*
 * Bold title row of a content section in the exercise detail list.
 */
class ExerciseTitleItem(
    val exercise: ContentSection,
) : Function3<Any?, Any?, Any?, Any?> {
    /** As a lazy list item's content, called with the item scope, composer and flags. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeWith(composer) { invoke(scope as LazyItemScope) }

    /**
     * Only top padding is applied. The 8dp separates this title from the item above it.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) =
        Text(
            text = exercise.title,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 8.dp),
        )
}
