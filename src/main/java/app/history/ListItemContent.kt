package app.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ixtevel.android.model.BodyPart
import com.ixtevel.android.model.MuscleCategory
import com.ixtevel.android.model.MuscleDetail
import ui.knowledge.categoryHeader
import ui.knowledge.composeWith

/**
 * A list's header item, chosen by kind: 2 a muscle's summary, 3 a muscle category's header, 4 a
 * body part's header in the exercise picker.
 */
class ListItemContent(private val value: Any?, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /** As a lazy list item's content, called with the item scope, composer and flags. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeWith(composer) { invoke(scope as LazyItemScope) }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            2 -> Text(
                (value as MuscleDetail).summary,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyLarge,
            )
            3 -> categoryHeader(value as MuscleCategory)
            else -> ui.workout.categoryHeader(value as BodyPart)
        }
    }
}
