/*
 * Provides one function class whose behaviour is chosen by an opcode and which holds up to three
 * captured values: an offset computation, applying an edited set log to a loaded workout session,
 * and filling two lazy lists, one for an exercise detail screen and one for settings. Each branch
 * casts its captured values and argument to the types it needs, so a mismatch throws when invoked.
 * The list branches add items in a fixed order, and that order is the order shown on screen. Every
 * branch but the offset one returns Unit.
 */
package app.auth.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.dashboard.IndexedListMapper
import app.history.SessionSuccess
import app.history.ComposeSlotContent
import app.settings.ui.SettingsItemContent
import app.settings.ui.SettingsUiState
import app.support.CoroutineTask
import com.ixtevel.android.model.ContentBlock
import com.ixtevel.android.model.ExerciseDetail
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.ui.history.WorkoutDetailViewModel
import com.ixtevel.android.ui.settings.SettingsViewModel
import kotlin.math.roundToInt
import ui.knowledge.ExerciseActionsContent
import ui.knowledge.ExerciseHeaderContent
import ui.knowledge.ExerciseInfoContent
import ui.knowledge.ExerciseSlotContent
import ui.knowledge.ExerciseTitleItem
import ui.knowledge.LazyItemLambda
import ui.knowledge.PlaceholderLambda
import ui.knowledge.PreviewLambdas
import ui.knowledge.ScreenItemLambda
import ui.knowledge.composableAs

class LambdaDispatcher(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val opcode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                val density = captured0 as Density
                val offsetX = captured1 as MutableFloatState
                val config = captured2 as OffsetConfig
                // The y value converts config.verticalOffset from dp to pixels, e.g. 8 dp at
                // density 2.0 gives 16 px, while x is the rounded float state.
                return IntOffset(
                    offsetX.floatValue.roundToInt(),
                    with(density) { Dp(config.verticalOffset).toPx() }.roundToInt()
                )
            }
            1 -> {
                val selectedIndex = captured0 as MutableState<Int?>
                val vm = captured1 as WorkoutDetailViewModel
                val editingSet = captured2 as MutableState<Any?>
                val updatedSetLog = p1 as SetLogEntry
                val index = selectedIndex.value
                // A null index means no set is selected, so no session change is made, but the
                // editor state below is still cleared.
                if (index != null) {
                    val uiState = vm.sessionStateFlow
                    val current = uiState.value
                    // Edits only apply while the session is in its success state; any other state
                    // is left untouched.
                    if (current is SessionSuccess) {
                        val session = current.session
                        // The index counts only the working segments of the session
                        val workingSegments = session.segments.filter { it.phase == WorkoutPhase.WORKING }
                        // The index is checked against working segments only, e.g. with WORKING
                        // segments at positions 1 and 3, index 1 picks position 3 and index 2 is
                        // rejected.
                        if (index >= 0 && index < workingSegments.size) {
                            val segment = workingSegments[index]
                            // indexOf maps the chosen working segment back to its position in the
                            // full list, the first position holding an equal segment.
                            val segmentIndex = session.segments.indexOf(segment)
                            if (segmentIndex >= 0) {
                                val segments = session.segments.toMutableList()
                                segments[segmentIndex] = segment.copy(setLog = updatedSetLog)
                                val updatedSession = session.copy(segments = segments)
                                // The updated session is published to the UI first, then the
                                // coroutine is launched with that same session.
                                uiState.value = SessionSuccess(updatedSession)
                                vm.viewModelScope.launch(block = CoroutineTask(vm, updatedSession, null, 12))
                            }
                        }
                    }
                }
                // Both states are cleared on every path, whether or not an update was made.
                editingSet.value = null
                selectedIndex.value = null
            }
            2 -> {
                val detail = captured0 as ExerciseDetail
                val onAction = captured1 as Function1<Any?, Unit>
                val onNavigate = captured2 as Function1<Any?, Unit>
                val scope = p1 as LazyListScope
                // Items appear in this order: header, slot, info and actions, then each section's
                // title and blocks, related exercises if any, and the footer last.
                scope.item(
                    content = composableAs(composableLambdaInstance(-950217991, true, ExerciseHeaderContent(detail)))
                )
                scope.item(
                    content = composableAs(composableLambdaInstance(-1116967568, true, ExerciseSlotContent(detail, 1)))
                )
                scope.item(
                    content = composableAs(composableLambdaInstance(393054257, true, ExerciseInfoContent(detail)))
                )
                scope.item(
                    content = composableAs(composableLambdaInstance(1903076082, true, ExerciseActionsContent(detail, onAction)))
                )
                for (section in detail.sections) {
                    scope.item(
                        content = composableAs(composableLambdaInstance(-1572665918, true, ExerciseTitleItem(section)))
                    )
                    val blocks: List<ContentBlock> = section.blocks
                    val contentType = PlaceholderLambda.ZERO
                    // A null key gives position-based item identity, and the mapper supplies a
                    // content type for each block index.
                    scope.items(
                        blocks.size,
                        null,
                        IndexedListMapper(blocks, 1, contentType) as (Int) -> Any?,
                        composableAs(composableLambdaInstance(-632812321, true, LazyItemLambda(blocks, 0, onNavigate)))
                    )
                }
                // The related-exercises item is only added when there is at least one related
                // exercise.
                if (detail.relatedExercises.isNotEmpty()) {
                    scope.item(
                        content = composableAs(composableLambdaInstance(-1477387628, true, ScreenItemLambda(0, detail, onNavigate)))
                    )
                }
                scope.item(content = composableAs(PreviewLambdas.footer))
            }
            else -> {
                val onNavigate = captured0 as Function1<*, *>
                val state = captured1 as State<*>
                val vm = captured2 as SettingsViewModel
                val scope = p1 as LazyListScope
                // Items built from the view model and state are interleaved with fixed
                // ComposeSlotContent entries, first through fourth, so the list alternates between
                // the two kinds.
                scope.item(
                    content = composableAs(composableLambdaInstance(-802464619, true, ComposeSlotContent(onNavigate as (Any?) -> Unit, state as State<Any?>)))
                )
                scope.item(content = ComposeSlotContent.first)
                scope.item(
                    content = composableAs(composableLambdaInstance(7329741, true, ScreenItemLambda(2, vm, state)))
                )
                scope.item(content = ComposeSlotContent.second)
                // Both settings rows read the same state and navigation callback and differ only
                // in the leading number passed in.
                scope.item(
                    content = { SettingsItemContent(0, vm, onNavigate as (String) -> Unit, state as State<SettingsUiState>) }
                )
                scope.item(content = ComposeSlotContent.third)
                scope.item(
                    content = { SettingsItemContent(1, vm, onNavigate as (String) -> Unit, state as State<SettingsUiState>) }
                )
                scope.item(content = ComposeSlotContent.fourth)
            }
        }
        // The list and edit branches all return Unit through here; only the offset branch returns
        // a value of its own.
        return Unit
    }
}
