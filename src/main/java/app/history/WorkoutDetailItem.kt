/*
 * Renders one session detail item: kind 0 gives the header section, every other kind the stats
 * grid.
 */
package app.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixtevel.android.model.WorkoutSession

@Composable
private fun LazyItemScope.detailItem(session: WorkoutSession, kind: Int) {
    when (kind) {
        0 -> headerSection(session)
        else -> statsGrid(session)
    }
}
