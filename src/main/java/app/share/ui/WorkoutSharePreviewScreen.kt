/*
 * Shows the share preview for the session that WorkoutDetailViewModel loads, and draws nothing
 * until its state is a SessionSuccess. One graphics layer is remembered per card theme. The
 * pager's current page picks both the theme and the layer handed to WorkoutSharePreviewContent.
 * isPreviewReady turns true after the first frame, and SaveCardAction returns early until then.
 */
package app.share.ui

import android.app.Activity
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import app.history.SessionSuccess
import com.ixtevel.android.share.ShareManager
import com.ixtevel.android.ui.history.WorkoutDetailViewModel
import com.ixtevel.android.ui.navigation.ShareManagerViewModel

/** The share preview of one saved session: its card in every theme, one layer per page to capture. */
@Composable
fun WorkoutSharePreviewScreen(
    onBack: () -> Unit,
    viewModel: WorkoutDetailViewModel = viewModel(),
    shareManager: ShareManager = viewModel<ShareManagerViewModel>().shareManager,
) {
    val state by viewModel.sessionState.collectAsState()
    // While loading or after a failure, this returns before the pager and the layers are
    // remembered.
    val session = (state as? SessionSuccess)?.session ?: return
    val pages = ShareCardTheme.themes
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // rememberGraphicsLayer runs pages.size times in the same order on every composition, so the
    // layer at index i stays with pages[i]. For the three themes, that gives three layers.
    val layers = ArrayList<GraphicsLayer>().apply { repeat(pages.size) { add(rememberGraphicsLayer()) } }
    val isPreviewReady = remember { mutableStateOf(false) }
    // Set true by SaveCardAction while it captures and saves, then false again in its finally
    // block.
    val showOverlay = remember { mutableStateOf(false) }
    // Ready once the cards have been drawn, and so recorded, a first time.
    LaunchedEffect(session) { withFrameNanos { }; isPreviewReady.value = true }
    Scaffold(topBar = { TopAppBarLambda(onBack).invoke(androidx.compose.runtime.currentComposer, 0) }, containerColor = Color.Black) { padding ->
        WorkoutSharePreviewContent(
            pages[pagerState.currentPage], pages, pagerState, scope, layers[pagerState.currentPage], context, shareManager,
            context as Activity, layers, session, isPreviewReady, showOverlay, padding,
        )
    }
}
