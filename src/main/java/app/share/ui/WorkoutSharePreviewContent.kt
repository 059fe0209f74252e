/*
 * Lays out the share preview screen as layers in one padded Box: an accent-to-black gradient, a
 * column holding the card pager above the bottom control panel, and an optional progress card on
 * top. The pager draws each card through WorkoutPagerPage with the shared layer list. The panel
 * receives cached action objects that all close over the same scope, graphicsLayer and context, so
 * capture and share work on that one layer. showOverlay and isPreviewReady are caller-owned states
 * handed to SaveCardAction, so that action can show the overlay and change the panel's ready flag.
 */
package app.share.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.food.ScreenActionLambda
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.share.ShareManager
import kotlinx.coroutines.CoroutineScope

// Scaffold content of the workout share preview: card pager, bottom share panel and a progress overlay
@Composable
fun WorkoutSharePreviewContent(
    theme: ShareCardTheme,
    pages: List<*>,
    pagerState: PagerState,
    scope: CoroutineScope,
    graphicsLayer: GraphicsLayer,
    context: Context,
    shareManager: ShareManager,
    activity: Activity,
    shareItems: List<GraphicsLayer>,
    session: WorkoutSession,
    isPreviewReady: MutableState<Boolean>,
    showOverlay: MutableState<Boolean>,
    padding: PaddingValues
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        // The gradient fills the whole padded area behind everything else, fading from the theme
        // accent at 30% opacity at the top to black at the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            theme.accentColor.copy(alpha = 0.3f),
                            Color.Black
                        )
                    )
                )
        )

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the pager all the height the bottom panel does not take, so the
            // panel keeps its natural size at the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // 40dp side padding lets neighbouring cards show at each edge, 16dp apart. Each
                // page builds a WorkoutPagerPage and invokes it with the pager scope and page
                // index. At runtime shareItems must be an ArrayList and pages must hold
                // ShareCardTheme values, or the casts throw.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 40.dp),
                    pageSpacing = 16.dp
                ) { page ->
                    WorkoutPagerPage(
                        pageState = pagerState,
                        layers = shareItems as ArrayList<GraphicsLayer>,
                        session = session,
                        pages = pages as List<ShareCardTheme>,
                    )(this, page)
                }
            }

            // remember caches each action across recompositions and rebuilds it only when one of
            // its listed keys changes. The trailing number picks the variant inside one action
            // class: onShare and onSharePng use CaptureAndShareAction with 0 and 1, and the three
            // activity-based buttons use CaptureAndShareActivityAction with 0, 1 and 2. Reading
            // isPreviewReady.value here makes this scope recompose when the flag changes.
            WorkoutSharePreviewUi.bottomControlPanel(
                pages = pages,
                currentPage = pagerState.currentPage,
                onTheme = remember(scope, pagerState) { ScreenActionLambda(13, scope, pagerState) },
                onFeedback = remember(scope, graphicsLayer, context) { SaveCardAction(scope, isPreviewReady, graphicsLayer, context, showOverlay) },
                onShare = remember(scope, graphicsLayer, shareManager, context) { CaptureAndShareAction(scope, shareManager, context, graphicsLayer, 0) },
                onSharePng = remember(scope, graphicsLayer, shareManager, context) { CaptureAndShareAction(scope, shareManager, context, graphicsLayer, 1) },
                onShareMoments = remember(scope, graphicsLayer, shareManager, activity, context) { CaptureAndShareActivityAction(scope, shareManager, activity, context, graphicsLayer, 0) },
                onShareQQ = remember(scope, graphicsLayer, shareManager, activity, context) { CaptureAndShareActivityAction(scope, shareManager, activity, context, graphicsLayer, 1) },
                onShareXHS = remember(scope, graphicsLayer, shareManager, activity, context) { CaptureAndShareActivityAction(scope, shareManager, activity, context, graphicsLayer, 2) },
                isPreviewReady = isPreviewReady.value
            )
        }

            // Placed after the column in the outer Box, the overlay stacks above the pager and
            // panel while showOverlay is true.
            if (showOverlay.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // A card at 80% black opacity keeps the white label readable over the gradient and
                // the cards beneath.
                Card(
                    modifier = Modifier.padding(32.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.Black.copy(alpha = 0.8f))
                ) {
                    Column(
                        modifier = Modifier.padding(28.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null content description marks the icon as decorative for
                        // accessibility services.
                        Icon(Icons.Default.CheckCircle, null, modifier = Modifier.size(40.dp))
                        Spacer(Modifier.height(12.dp))
                        Text("正在生成预览…", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}
