/*
 * Draws the row content of a delete button: an optional progress spinner, a delete icon and a text
 * label, all in white. The isDeleting flag is fixed at construction and decides whether the
 * spinner shows and which of the two label strings appears. invoke either composes the body or,
 * when the change flags and the composer allow it, skips to the end of its group. Trace start and
 * end events are emitted only while tracing is active.
 */
package app.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import ui.knowledge.composeWith
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class DeleteButtonContent(
    val isDeleting: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int,
    ) {
        // The body is skipped only when p3 and 17 equals exactly 16 and p2.skipping is true. For
        // example, p3 = 16 with skipping takes the else branch, while p3 = 0 or 17 always
        // composes.
        if ((p3 and 17) != 16 || !p2.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -642597020,
                    p3,
                    -1,
                    "com.ixtevel.android.ui.history.WorkoutDetailContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorkoutDetailScreen.kt:277)",
                )
            }
            composeWith(p2) {
            // The conditional spinner sits in its own replaceable group, so showing or hiding it
            // does not shift the slots of the icon and text after it. The start and end calls must
            // stay paired.
            p2.startReplaceGroup(-1731319928)
            // Spinner in front of the icon while the deletion runs
            if (isDeleting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
                // With the spinner, the row reads spinner, 8 dp, icon, 8 dp, label; without it,
                // icon, 8 dp, label.
                Spacer(Modifier.width(8.dp))
            }
            p2.endReplaceGroup()
            // contentDescription is null, so the label text is the only description of the button.
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = if (isDeleting) "删除中..." else "删除本次记录",
                color = Color.White,
                fontWeight = FontWeight.Medium,
            )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
