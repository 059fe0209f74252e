/*
 * Shows a 24dp spinner with 16dp end padding in a top app bar row while loading is true.
 */
package app.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.TopAppBarProgress(loading: State<Boolean>) {
    // Reading loading.value here means the bar recomposes whenever the flag changes.
    if (loading.value) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            strokeWidth = 2.dp
        )
    }
}
