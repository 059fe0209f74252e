/*
 * Fills a button row with a 24dp white progress spinner while the delete-account state reports a
 * submission in progress, and with the fixed confirmation label otherwise.
 */
package app.settings.ui

import settings.DeleteAccountUiState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.DeleteAccountButtonContent(state: State<DeleteAccountUiState>) {
    // Reading state.value here makes the content recompose when submission starts or ends.
    if (state.value.isSubmitting) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color.White
        )
    } else {
        Text("确认注销", fontSize = 16.sp)
    }
}
