/*
 * Runs a detail screen's delete or load as a suspending function value. It reads the session id
 * and repository from the given view model and reports back through the view model's flows.
 */
package app.history

import com.ixtevel.android.ui.history.WorkoutDetailViewModel
import kotlinx.coroutines.CoroutineScope

// Tag 0 deletes the session, any other tag loads it into the session state.
class LoadSessionCoroutine(
    private val viewModel: WorkoutDetailViewModel,
    private val tag: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (tag) {
            0 -> {
                try {
                    // The loading flag is cleared in finally, so it drops whether the delete
                    // succeeds or throws. The event is emitted only after a delete that did not
                    // throw.
                    viewModel.isLoadingFlow.value = true
                    viewModel.repository.deleteSessionById(viewModel.sessionId)
                    viewModel.eventFlow.emit(Unit)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                } finally {
                    viewModel.isLoadingFlow.value = false
                }
            }
            else -> {
                try {
                    val session = viewModel.repository.getSessionById(viewModel.sessionId)
                    // A missing session and a thrown exception both end as SessionFailure.
                    viewModel.sessionStateFlow.value = if (session != null) SessionSuccess(session) else SessionFailure
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    viewModel.sessionStateFlow.value = SessionFailure
                }
            }
        }
    }
}
