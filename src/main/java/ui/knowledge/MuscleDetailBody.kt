/*
 * Chooses what the muscle detail body shows from a single UI state. It shows a centred progress
 * indicator while loading, a centred error message when an error is set, and the muscle content
 * otherwise. Every check reads uiState.value, so a state change recomposes into the matching
 * branch.
 */
package ui.knowledge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtevel.android.model.ContentBlock

class MuscleDetailBody(
    val onClick: Function1<ContentBlock, Unit>,
    val uiState: State<MuscleDetailUiState>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Loading is checked first, so a state with both loading and an error set still shows the
        // spinner. When neither is set and muscle is null, nothing is drawn.
        when {
            uiState.value.isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentAlignment = Alignment.Center,
                ) { CircularProgressIndicator() }
            }
            uiState.value.error != null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = uiState.value.error ?: "加载失败",
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }
            else -> {
                // The incoming padding goes on the content's modifier, as it does on both Box
                // branches, so every branch is inset by the same amount.
                uiState.value.muscle?.let { muscle ->
                    muscleDetailContent(
                        muscle = muscle,
                        modifier = Modifier.padding(padding),
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
