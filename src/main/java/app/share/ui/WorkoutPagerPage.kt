/*
 * Returns the page lambda for a share-card carousel. Each page shows WorkoutShareCard for
 * pages[page], shrinks as the page moves away from the current pager position, and draws its
 * content through the GraphicsLayer at the same index in layers. That layer therefore holds a
 * recording of the card as last drawn.
 */
package app.share.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.dp
import com.ixtevel.android.model.WorkoutSession
import kotlin.ranges.coerceIn

internal fun WorkoutPagerPage(
    pageState: PagerState,
    layers: ArrayList<GraphicsLayer>,
    session: WorkoutSession,
    pages: List<ShareCardTheme>
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val spread = 0.15f
    val scale = 1f - run {
        // This is the page's distance from the live scroll position. For example, with currentPage
        // 2, offset 0.4 and page 3, the distance is |2 - 3 + 0.4| = 0.6. Multiplied by 0.15 that
        // gives 0.09, so the scale is 0.91. The clamp caps the shrink at 0.15, so any page a full
        // step or more away stays at 0.85.
        Math.abs(pageState.currentPage - page + pageState.currentPageOffsetFraction)
            .times(spread).coerceIn(0f, spread)
    }

    val cardToRecord = Modifier
        .scale(scale)
        .aspectRatio(ratio = 0.5633803f)
        // 高度为可见区域的 85%
        .fillMaxHeight(0.85f)

    val modifier = cardToRecord
        .shadow(16.dp, RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))

    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The inner Box fills the clipped card, so the recorded layer covers the whole card area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent(
                    remember(layers, page) {
                        // Keyed on layers and page, so each page keeps one ShareLayerAction across
                        // recompositions. layers must already hold an entry at this page index, or
                        // drawing throws.
                        ShareLayerAction(
                            layers,
                            page,
                            0
                        )
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            WorkoutShareCard(
                session = session,
                theme = pages[page],
                Modifier
            )
        }
    }
}
