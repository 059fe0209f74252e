/*
 * Renders, as a lazy-list item body, a full-width delete button with 16 dp of space above and 32
 * dp below. isDeleting disables the button and is passed on to DeleteButtonContent for the row
 * inside it, and onDelete is handed to Button as the click handler. Like DeleteButtonContent,
 * invoke runs its body only when the change flags and the composer do not allow a skip, and it
 * emits trace events only while tracing.
 */
package app.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.currentComposer
import ui.knowledge.composeWith
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DeleteButtonItem(
    val isDeleting: Boolean,
    val onDelete: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        // Same skip test as in DeleteButtonContent: p3 and 17 equal to 16 together with a skipping
        // composer jumps to the group end.
        if ((p3 and 17) != 16 || !p2.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2135193260,
                    p3,
                    -1,
                    "com.ixtevel.android.ui.history.WorkoutDetailContent.<anonymous>.<anonymous>.<anonymous> (WorkoutDetailScreen.kt:263)",
                )
            }
            // The button content builds a new DeleteButtonContent on each composition and calls it
            // with p3 = 0. Since 0 and 17 is 0, not 16, that inner call never takes its skip
            // branch.
            composeWith(p2) {
            Spacer(Modifier.height(16.dp))
            // The button stays disabled while a deletion is in progress
            Button(
                onClick = onDelete,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                enabled = !isDeleting,
                shape = RoundedCornerShape(12.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = Color(4293212469),
                        disabledContainerColor = Color(4293212469).copy(alpha = 0.5f),
                    ),
                content = { DeleteButtonContent(isDeleting).invoke(this, currentComposer, 0) },
            )
            Spacer(Modifier.height(32.dp))
            }
            // The end event is guarded by the same tracing check as the start event above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the output from the previous composition of this item is kept.
            p2.skipToGroupEnd()
        }
    }
}
