/*
 * Draws the phone login and registration screen from the view model's loginState, so every field,
 * label, enabled flag and dialog follows that one state. Phone, code and agreement edits go
 * through a LoginInputHandler remembered per view model. Mode switches, code sending, verification
 * and captcha calls go straight to the view model. The three social buttons run through
 * requireAgreement, which reads the newest agreement flag and, when it is not true, starts the
 * shake whose value offsets the agreement row.
 */
package app.auth.ui

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.food.CoroutineTaskBlock
import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mivatro.LinkClickAction

/**
 * Phone login and registration by SMS code, with the slider captcha when the server asks for it,
 * and WeChat, QQ and Weibo login once the agreement is checked. A null view model is taken from
 * Hilt.
 */
@Composable
fun LoginScreen(viewModel: LoginViewModel?, onBack: () -> Unit, onSuccess: () -> Unit, onOpenDocument: (String, String) -> Unit) {
    val viewModel = viewModel ?: hiltViewModel<LoginViewModel>()
    val state by viewModel.loginState.collectAsState()
    // Keyed on the view model, so a different instance gets a new handler instead of reusing the
    // old one.
    val input = remember(viewModel) { LoginInputHandler(viewModel) }
    // Precondition: LocalContext must be an Activity here, since the cast throws otherwise; the
    // activity is handed to the QQ and Weibo actions.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    // Starts at 0; its value is read as the agreement row's horizontal offset in dp, so 0 means no
    // shift.
    val shake = remember { Animatable(0f) }
    // Held through rememberUpdatedState so requireAgreement reads the flag at click time, not a
    // value captured when the click lambda was built.
    val agreed = rememberUpdatedState<Boolean?>(state.isAgreementChecked)
    // Keyed on isLoggedIn: it runs on entry and after every change, and calls onSuccess only for
    // true, so a state already logged in at entry leaves at once.
    LaunchedEffect(state.isLoggedIn) { if (state.isLoggedIn) onSuccess() }

    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        IconButton(onClick = onBack) { CloseIcon() }
        TabSwitcher(state.isLoginMode) { viewModel.setLoginMode(it) }
        // The get-code button needs countdown == 0, so with a countdown of 45 it stays off until
        // the count reaches 0; FormSection also turns it off while loading.
        FormSection(
            state.phone, ValueFilterCallback({ input.handlePhoneInput(it as String) }, 0),
            state.code, ValueFilterCallback({ input.handleCodeInput(it as String) }, 1),
            state.countdown, state.isLoading, state.countdown == 0, viewModel::sendVerificationCode
        )
        // An empty mockCode hides this line.
        if (state.mockCode.isNotEmpty()) Text("验证码：${state.mockCode}", color = MaterialTheme.colorScheme.primary)
        if (state.errorMessage.isNotEmpty()) Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
        // Submission follows state.canSubmit alone; the label switches with the mode.
        Button(onClick = viewModel::verifyCode, enabled = state.canSubmit, modifier = Modifier.fillMaxWidth().height(48.dp)) {
            with(ActionButtonContent(state.isLoading, if (state.isLoginMode) "登录" else "注册")) { invoke() }
        }
        // The toggle hands the handler the opposite of the current checked value; offsetX is the
        // shake's value at this composition.
        AgreementCheckbox(state.isAgreementChecked, { input.handleAgreementToggle(!state.isAgreementChecked) }, onOpenDocument, shake.value)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Colours are ARGB longs narrowed to Int for Color(Int). WeChat calls the view model
            // directly, while QQ and Weibo pass a SocialLoginAction with the activity, kinds 1 and
            // 0.
            SocialLoginButton(0xFF07C160.toInt(), "微信") { requireAgreement(agreed, scope, shake) { viewModel.loginWithWeChat() } }
            SocialLoginButton(0xFF12B7F5.toInt(), "QQ") { requireAgreement(agreed, scope, shake, SocialLoginAction(viewModel, activity, 1)) }
            SocialLoginButton(0xFFE6162D.toInt(), "微博") { requireAgreement(agreed, scope, shake, SocialLoginAction(viewModel, activity, 0)) }
        }
    }
    // Placed after the Column, so the captcha dialog appears over the form while showCaptcha is
    // true.
    if (state.showCaptcha) {
        SlideCaptchaDialog(state.captchaChallenge, state.captchaLoading, viewModel::verifyCaptcha, viewModel::loadCaptcha, viewModel::dismissCaptcha)
    }
}

/** Runs the action once the agreement is checked; until then the agreement row shakes. */
fun requireAgreement(agreed: State<Boolean?>, scope: CoroutineScope, shake: Animatable<Float, AnimationVector1D>, action: () -> Unit) {
    // Only true runs the action; false and null both start the shake, and each blocked tap
    // launches a new coroutine in the screen's scope.
    if (agreed.value == true) action() else scope.launch { CoroutineTaskBlock(2, shake).run() }
}

@Composable
fun TabSwitcher(isLoginMode: Boolean, onModeChange: (Boolean) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        TabButton("登录", isLoginMode) { onModeChange(true) }
        TabButton("注册", !isLoginMode) { onModeChange(false) }
    }
}

@Composable
fun TabButton(label: String, selected: Boolean, onClick: () -> Unit) {
    // The selected tab is 22 sp at full onSurface colour; the other is 16 sp at half alpha.
    Text(
        label,
        modifier = Modifier.clickable(onClick = onClick),
        fontSize = if (selected) 22.sp else 16.sp,
        color = if (selected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    )
}

/** The phone field and the code row with its get-code button. */
@Composable
fun FormSection(
    phone: String,
    onPhoneChange: (String) -> Unit,
    code: String,
    onCodeChange: (String) -> Unit,
    countdown: Int,
    isLoading: Boolean,
    canSendCode: Boolean,
    onSendCode: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            phone, onPhoneChange, Modifier.fillMaxWidth(), singleLine = true,
            placeholder = { Text("输入手机号") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        FormFieldRow(code, onCodeChange, canSendCode && !isLoading, onSendCode, countdown)
    }
}

/** The agreement checkbox with the terms and privacy links; offsetX is the shake. */
@Composable
fun AgreementCheckbox(checked: Boolean, onToggle: () -> Unit, onOpenDocument: (String, String) -> Unit, offsetX: Float) {
    // The shake moves the whole row, checkbox and links together.
    Row(Modifier.offset(x = offsetX.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, { onToggle() })
        Text("我已阅读并同意", fontSize = 12.sp)
        // Each link has its own LinkClickAction wrapping onOpenDocument, kind 0 for the terms and
        // 1 for the privacy policy.
        Text("《用户协议》", Modifier.clickable(onClick = LinkClickAction(onOpenDocument, 0)::invoke), Color(0xFF3B82F6), 12.sp)
        Text("《隐私政策》", Modifier.clickable(onClick = LinkClickAction(onOpenDocument, 1)::invoke), Color(0xFF3B82F6), 12.sp)
    }
}

/** A round social login button in the provider's colour, labelled with its name. */
@Composable
fun SocialLoginButton(color: Int, label: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area inside the pill also takes taps.
    Box(
        Modifier.background(Color(color), RoundedCornerShape(24.dp)).clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) { Text(label, color = Color.White) }
}
