/*
 * Runs one of two suspendable side effects chosen by kind; its inputs arrive untyped and are cast
 * where they are used. Kind 0 resets the view model's UI state, then hands the result's session id
 * to supplier, or calls action when the id is empty. Any other kind acts only on a settled
 * transition: it reports every back stack entry as complete and trims the holder map.
 */
package ui.workout

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.NavBackStackEntry
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel

internal class WorkoutSideEffectLambda(
    private val kind: Int,
    private val subject: Any,
    private val container: Any,
    private val supplier: Any,
    private val action: Any
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val viewModel = container as CoreWorkoutViewModel
                val result = subject as WorkoutResult
                // For example, sessionId "s1" leads to a reset followed by supplier("s1"), while
                // an empty id leads to a reset followed by action().
                if (result.sessionId.isNotEmpty()) {
                    viewModel.resetUiState()
                    @Suppress("UNCHECKED_CAST")
                    val f = supplier as (String) -> Unit
                    f(result.sessionId)
                } else {
                    viewModel.resetUiState()
                    @Suppress("UNCHECKED_CAST")
                    val f2 = action as () -> Unit
                    f2()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val holders = container as MutableMap<Any?, Any?>
                val transition = subject as Transition<*>
                // While the transition is still moving between states, the run leaves the back
                // stack and the holders untouched.
                if (transition.currentState == transition.targetState) {
                    @Suppress("UNCHECKED_CAST")
                    val backStack = (supplier as State<List<NavBackStackEntry>>).value
                    backStack.forEach { entry ->
                        (action as ComposeNavigator).onTransitionComplete(entry)
                    }
                    // Drop every holder except the one belonging to the settled target entry
                    val keepId = (transition.targetState as NavBackStackEntry).id
                    // Filtering into a separate map first means the loop never modifies holders
                    // while iterating over them. For example, with keys A, B and C and target B,
                    // the loop removes A and C.
                    val toRemove = holders.filterKeys { it != keepId }
                    toRemove.keys.forEach { holders.remove(it) }
                }
            }
        }
    }
}
