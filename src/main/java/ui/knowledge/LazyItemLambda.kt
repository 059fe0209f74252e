/*
 * Draws one row of a lazy list from the shared blocks list, choosing the row composable by kind: 0
 * content blocks, 1 exercise definitions, 2 muscle metadata, any other value workout activities.
 * The row's position comes in as p2, and each row's click callback is kept with remember.
 */
package ui.knowledge

import androidx.compose.runtime.remember
import app.dashboard.ViewModelAction
import ui.workout.ActivityRouteAction
import app.ui.compose.ActivityCard
import com.ixtevel.android.model.ContentBlock
import com.ixtevel.android.model.ExerciseDefinition
import com.ixtevel.android.model.MuscleMetadata
import com.ixtevel.android.model.WorkoutActivity

internal class LazyItemLambda(
    private val blocks: List<Any?>,
    private val kind: Int,
    private val onClick: Function1<Any?, Unit>
) : kotlin.Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p3 is the composer that draws the item.
        composeWith(p3) { when (kind) {
            0 -> {
                // p2 must be a Number inside blocks' range, and the element there must match
                // kind's type, or the casts throw.
                val block = blocks[(p2 as Number).toInt()] as ContentBlock
                exerciseContentBlockView(block = block, onClick = onClick)
            }
            1 -> {
                val definition = blocks[(p2 as Number).toInt()] as ExerciseDefinition
                // Keyed on onClick and definition, so the same callback object survives
                // recomposition until either changes.
                val onItemClick = remember(onClick, definition) { ViewModelAction(2, onClick, definition) }
                exerciseListItem(definition, onItemClick)
            }
            2 -> {
                val metadata = blocks[(p2 as Number).toInt()] as MuscleMetadata
                val onItemClick = remember(onClick, metadata) { ViewModelAction(3, onClick, metadata) }
                muscleListItem(
                    metadata = metadata,
                    onClick = onItemClick
                )
            }
            else -> {
                val activity = blocks[(p2 as Number).toInt()] as WorkoutActivity
                val onItemClick = remember(activity, onClick) { ActivityRouteAction(activity, onClick, 0) }
                // The remembered callback is cast to a no-argument function for ActivityCard.
                ActivityCard(activity, onItemClick as () -> Unit, null)
            }
        } }
        // Function4 returns Any?, so the row body's result is given as Unit.
        return Unit
    }
}
