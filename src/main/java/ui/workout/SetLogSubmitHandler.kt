/*
 * Acts as an (index, entry) callback that writes an edited set log through the view model's
 * session recorder.
 */
package ui.workout

import androidx.compose.runtime.MutableState
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel

private class SetLogSubmitHandler(
    private val viewModel: CoreWorkoutViewModel,
    private val editingState: MutableState<SetLogEntry?>
) : (Int, SetLogEntry) -> Unit {
    override fun invoke(index: Int, entry: SetLogEntry) {
        viewModel.sessionRecorder.updateSetLog(index, entry)
        // Runs only after the update, so the editor closes once the entry is saved.
        editingState.value = null
    }
}
