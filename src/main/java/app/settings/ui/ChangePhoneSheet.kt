/*
 * Drives the change-phone bottom sheet from ChangePhoneViewModel's uiState. Two effects keep the
 * starting step in line with hasPhone and report success, the sheet body is delegated to
 * changePhoneSheetContent, and a slider captcha dialog is layered on top while the state asks for
 * it. Step2Content adapts a long parameter list to a shorter builder and drops submitting, enabled
 * and onSubmit. Both input fields share one look, a 48dp light-gray surface with 8dp corners, and
 * hand their insides to separate content builders.
 */
package app.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.auth.ui.SlideCaptchaDialog
import com.ixtevel.android.ui.settings.ChangePhoneViewModel
import kotlinx.coroutines.launch

/**
 * The change-phone sheet: with a bound phone ([hasPhone]) it starts at step 1 (verify [boundPhone]),
 * else at step 2 (bind a new one); a successful submit calls [onSuccess].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePhoneSheet(boundPhone: String?, hasPhone: Boolean, onDismiss: () -> Unit, onSuccess: () -> Unit, viewModel: ChangePhoneViewModel) {
    // Kept as a State so that the content builder and the captcha callbacks read state.value when
    // they run, not a value captured at composition.
    val state = viewModel.uiState.collectAsState()
    // Runs on first composition and again whenever hasPhone changes, and resets the step each time
    // (true gives 1, false gives 2); copy leaves every other field of the state as it was.
    LaunchedEffect(hasPhone) { viewModel.updateState { it.copy(hasPhone = hasPhone, step = if (hasPhone) 1 else 2) } }
    // Keyed on isSuccess, so onSuccess fires once each time the flag turns true, not on every
    // recomposition; a change back to false does nothing.
    LaunchedEffect(state.value.isSuccess) { if (state.value.isSuccess) onSuccess() }
    // skipPartiallyExpanded opens the sheet at full height with no half-way stop; a swipe-down or
    // a tap outside the sheet calls onDismiss.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        // The first argument turns false once a submit has succeeded; the builder returns a
        // function that is applied to the sheet's ColumnScope.
        changePhoneSheetContent(!state.value.isSuccess, state, viewModel, onDismiss, boundPhone)(this)
    }
    // A send answered with CAPTCHA_REQUIRED opens the slider; once solved the code is sent again.
    if (state.value.showCaptcha) SlideCaptchaDialog(
        state.value.captchaChallenge, state.value.captchaLoading,
        { trail, width -> state.value.captchaChallenge?.let { viewModel.viewModelScope.launch { CaptchaVerifyCoroutine(viewModel, trail, it, width).run() } } },
        viewModel::changePhone, { ChangePhoneActions(viewModel, 1).invoke() },
    )
}

/** Second step: the new number, its code and the send button; [onSubmit] is the top bar's confirm. */
@Composable
fun ColumnScope.Step2Content(
    phone: String, code: String, countdown: Int, sending: Boolean, @Suppress("UNUSED_PARAMETER") submitting: Boolean, errorMessage: String?,
    @Suppress("UNUSED_PARAMETER") enabled: Boolean, onPhoneChange: (String) -> Unit, onCodeChange: (String) -> Unit, onSendCode: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onSubmit: () -> Unit,
) = Step2Content(phone, onPhoneChange, code, onCodeChange, countdown, sending, onSendCode, errorMessage)(this)

/**
 * Passes its arguments to CodeInputFieldContent in a different order; DeleteAccountConfirmContent
 * calls that builder directly with the same order.
 */
@Composable
fun CodeInputField(code: String, onCodeChange: (String) -> Unit, countdownSeconds: Int, sending: Boolean, canSendCode: Boolean, onSendCode: () -> Unit) =
    Surface(Modifier.fillMaxWidth().height(48.dp), shape = RoundedCornerShape(8.dp), color = Color(0xFFF5F5F5)) {
        CodeInputFieldContent(sending, countdownSeconds, canSendCode, onSendCode, code, onCodeChange)
    }

/**
 * Uses the same surface as CodeInputField, but here the content builder's result is invoked with
 * no scope argument.
 */
@Composable
fun PhoneInputField(phone: String, onPhoneChange: (String) -> Unit, placeholder: String) =
    Surface(Modifier.fillMaxWidth().height(48.dp), shape = RoundedCornerShape(8.dp), color = Color(0xFFF5F5F5)) {
        PhoneInputFieldContent(phone, placeholder, onPhoneChange)()
    }

/**
 * Takes a non-null message, so a nullable errorMessage must be checked before it reaches this
 * view.
 */
@Composable
fun ErrorMessageView(message: String) = Text(message, color = Color.Red, fontSize = 13.sp)
