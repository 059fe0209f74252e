package app.dashboard

import com.ixtevel.android.ui.dashboard.DashboardViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work DashboardActionCallback case 0 launches once its dialog is closed: it reloads the
 * dashboard's sessions. No code shows more of it.
 */
class FormSectionTitleLambda(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onAuthSuccess()
}
