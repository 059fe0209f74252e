/*
 * Builds the body of a two-step phone change sheet as a ColumnScope lambda. It reads uiState on
 * each composition, so the title, the forward button and the body all switch together on step.
 * Step 1 shows the bound number with a code field and a send action. Any other step shows the
 * new-number form. The forward button calls verifyCurrentIdentity on step 1 and submitChangePhone
 * otherwise, so moving on depends on the view model updating step in uiState.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixtevel.android.ui.settings.ChangePhoneViewModel

/**
 * Content of the change-phone bottom sheet: a top bar followed by either the
 * current-number verification step (step 1) or the new-number binding step.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun changePhoneSheetContent(
    enabled: Boolean,
    uiState: State<ChangePhoneUiState>,
    viewModel: ChangePhoneViewModel,
    onDismiss: () -> Unit,
    boundPhone: String?
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The forward button sits in the navigationIcon slot on the leading side, and the cancel
        // button sits in actions on the trailing side.
        TopAppBar(
            title = {
                val title = if (uiState.value.step == 1) {
                    "更换手机号"
                } else {
                    "绑定新手机号"
                }
                Text(
                    title,
                    fontWeight = FontWeight.Medium
                )
            },
            navigationIcon = {
                val label = if (uiState.value.step == 1) "下一步" else "确认"
                TextButton(
                    onClick = {
                        if (uiState.value.step == 1) {
                            // Only a step of exactly 1 counts as the first step; any other value,
                            // including 0, is handled as the binding step.
                            viewModel.verifyCurrentIdentity()
                        } else {
                            viewModel.submitChangePhone()
                        }
                    },
                    enabled = enabled && !uiState.value.isSubmitting
                ) {
                    // The spinner replaces the label only on the binding step. On step 1, a
                    // submitting state just disables the button and leaves its label visible.
                    if (uiState.value.step != 1 && uiState.value.isSubmitting) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                    } else {
                        Text(label)
                    }
                }
            },
            actions = {
                TextButton(onClick = onDismiss) {
                    // Cancel does not check enabled or isSubmitting, so it can be tapped while a
                    // request is in flight.
                    Text("取消")
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.White
            )
        )
        // weight(1f) makes the body take the height left under the bar inside the outer Column.
        Column(
            modifier = Modifier.fillMaxWidth()
                .weight(1f)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (uiState.value.step == 1) {
                // Verify the number currently bound to the account.
                val phone = boundPhone ?: "未绑定"
                // Arguments are positional, and a null boundPhone shows a placeholder label
                // instead. Each handler is kept by remember(viewModel), so the same instance
                // survives recompositions and is rebuilt only when viewModel changes.
                PhoneVerificationCardContent(
                    uiState.value.oldPhone,
                    remember(viewModel) { ChangePhoneInputHandler(viewModel, 0) },
                    phone,
                    uiState.value.oldCode,
                    remember(viewModel) { ChangePhoneInputHandler(viewModel, 1) },
                    uiState.value.oldCountdown,
                    uiState.value.isSendingOld,
                    remember(viewModel) { ChangePhoneActions(viewModel, 2) }::invoke,
                    uiState.value.errorMessage
                )
            } else {
                // Bind the new number.
                Step2Content(
                    uiState.value.newPhone,
                    uiState.value.newCode,
                    uiState.value.newCountdown,
                    uiState.value.isSendingNew,
                    uiState.value.isSubmitting,
                    uiState.value.errorMessage,
                    enabled,
                    remember(viewModel) { ChangePhoneInputHandler(viewModel, 2) },
                    remember(viewModel) { ChangePhoneInputHandler(viewModel, 3) },
                    remember(viewModel) { ChangePhoneActions(viewModel, 4) }::invoke,
                    remember(viewModel) { ChangePhoneActions(viewModel, 5) }::invoke
                )
            }
        }
    }
}
