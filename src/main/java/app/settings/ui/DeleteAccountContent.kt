/*
 * Renders the account-deletion screen as a scrolling column driven by a DeleteAccountUiState held
 * in a Compose State. While the phone check runs, it shows only a spinner. Once hasPhone is known,
 * it shows two white cards and a full-width confirm button. The button's enabled flag is worked
 * out from the current state on each composition. Tapping it hands control to the view model's
 * validateAndDelete, and onConfirm runs only through that call's onSuccess callback.
 */
package app.settings.ui

import settings.DeleteAccountUiState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixtevel.android.ui.settings.DeleteAccountViewModel

@Suppress("LongParameterList")
class DeleteAccountContent(
    private val scrollState: ScrollState,
    private val uiState: State<DeleteAccountUiState>,
    private val viewModel: DeleteAccountViewModel,
    private val onConfirm: () -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Read once here, so the choice between spinner and content in this composition uses a
            // single value.
            val state = uiState.value
            // The spinner takes precedence: while isCheckingPhone is true, nothing else renders,
            // even if hasPhone is already set.
            if (state.isCheckingPhone) {
                Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (state.hasPhone != null) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    content = DeleteAccountContent2,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The second card's body comes from DeleteAccountCardContent, which is given the
                // same view model and state holder that the confirm button uses.
                val displayContent = @Composable { DeleteAccountCardContent(viewModel, uiState) }
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    content = {
                        displayContent()
                    },
                )

                Spacer(modifier = Modifier.weight(1f))

                // Confirm button
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Read again from uiState rather than reusing state, so the validity check and
                    // the enabled flag use the value current when this inner column composes.
                    val value = uiState.value
                    // An account with a phone needs a non-blank phone and a code of at least four
                    // characters: code "123" gives false and "1234" gives true. An account without
                    // a phone must type the fixed confirmation string exactly, with no trimming.
                    // The null arm keeps the when exhaustive and leaves the button disabled.
                    val valid = when (value.hasPhone) {
                        true -> {
                            value.phone.isNotBlank() &&
                                value.code.length >= 4
                        }
                        false -> value.confirmText == "注销"
                        null -> false
                    }
                    // The button is also disabled while isSubmitting is true, so a second tap
                    // cannot start another delete. The click never calls onConfirm directly, only
                    // through validateAndDelete's onSuccess.
                    Button(
                        onClick = {
                            viewModel.validateAndDelete(onSuccess = { onConfirm() })
                        },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        enabled = valid && !uiState.value.isSubmitting,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF9E9E9E),
                            disabledContainerColor = Color(0xFFE0E0E0),
                        ),
                    ) {
                        // The label composable gets the whole state holder rather than a single
                        // value.
                        DeleteAccountButtonContent(uiState)
                    }
                }
            }
        }
    }
}
