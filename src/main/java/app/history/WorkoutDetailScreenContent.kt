/*
 * Fills the padded content area of a workout detail screen from uiState: a centered spinner while
 * loading, gray failure text on error, and on success the session content plus an edit dialog. The
 * dialog depends on two remembered states, the form value and the pending segment, which the click
 * handler fills and the close and submit actions read. The dialog appears only while a segment is
 * pending.
 */
package app.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dashboard.StateResetCallback
import app.auth.ui.LambdaDispatcher
import app.food.StateUpdateAction
import app.history.SegmentSelectionHandler
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.ui.history.WorkoutDetailViewModel

internal class WorkoutDetailScreenContent(
    private val viewModel: WorkoutDetailViewModel,
    private val uiState: State<SessionResult>,
    private val isEditing: State<Boolean>,
    private val selectedSegment: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before fillMaxSize, so children fill only the area inside the
        // supplied insets.
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            when (val state = uiState.value) {
                SessionLoading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
                SessionFailure -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("加载失败", color = Color.Gray)
                    }
                }
                is SessionSuccess -> {
                    // These states live only while the success branch is in composition. Switching
                    // to loading or failure drops them, so a returning success state starts with
                    // no dialog open.
                    val formState = remember { mutableStateOf<Int?>(null) }
                    val pendingSegmentState = remember { mutableStateOf<WorkoutPhaseSegment?>(null) }
                    val baseSession = state.session
                    val isOpen = isEditing.value
                    val resetForm = remember {
                        StateUpdateAction(selectedSegment, 18)
                    }
                    // Keyed on state, so a new success value rebuilds the handler with the current
                    // session instead of keeping the old one.
                    val dialogClickHandler = remember(state) {
                        SegmentSelectionHandler(state, formState, pendingSegmentState)
                    }
                    workoutDetailContent(baseSession, isOpen, resetForm as () -> Unit, dialogClickHandler)
                    val pendingSegment = pendingSegmentState.value
                    // Null means no segment is being edited, so neither the dialog nor its close
                    // and submit actions are composed.
                    if (pendingSegment != null) {
                        val closeDialog = remember {
                            StateResetCallback(pendingSegmentState, formState, 1)
                        }
                        val submitAction = remember(viewModel) {
                            LambdaDispatcher(formState, viewModel, pendingSegmentState, 1)
                        }
                        segmentEditDialog(pendingSegment, { closeDialog() }, submitAction as (WorkoutPhaseSegment) -> Unit)
                    }
                }
            }
        }
    }
}
