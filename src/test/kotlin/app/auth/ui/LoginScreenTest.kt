/*
 * Runs Robolectric UI tests of the login screen against an AppServer, using the real auth stack.
 * show() builds that stack and sets the screen, with a login callback that flips `loggedIn`. Each
 * test types into the phone field (text field 0) and the code field (text field 1), and reads the
 * code the screen prints after "验证码：". It then waits for a text to appear or for a view model
 * state to change. The captcha test also decodes the challenge image to find where the slider has
 * to be dragged.
 */
package app.auth.ui

import android.app.Activity
import android.content.Intent
import android.view.ViewConfiguration
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.data.UserPreferences
import com.google.gson.Gson
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.auth.QQLoginManager
import com.ixtevel.android.auth.SMSPurpose
import com.ixtevel.android.auth.WeChatLoginManager
import com.ixtevel.android.auth.WeiboLoginManager
import com.ixtevel.android.auth.installApp
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.sync.ProfileSyncService
import com.ixtevel.android.ui.auth.LoginViewModel
import com.ixtevel.android.util.DeviceIdProvider
import com.ixtevel.android.utils.AvatarCacheManager
import com.tencent.tauth.Tencent
import java.io.ByteArrayInputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginScreenTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain = withComposeActivity(rule)

    /**
     * The server starts when the test instance is created. JUnit makes a new instance for each
     * test, so every test gets its own server, which `stop` shuts down afterwards.
     */
    private val server = AppServer().start()
    private var loggedIn = false
    private lateinit var vm: LoginViewModel

    @After
    fun stop() = server.stop()

    private fun show() {
        // AndroidKeyStoreStandIn is installed before any SecureStorage is built from the
        // application context.
        AndroidKeyStoreStandIn.install()
        val context = rule.activity.applicationContext
        val storage = SecureStorage(context)
        val preferences = UserPreferences(context)
        val authManager = AuthManager(storage, preferences, AvatarCacheManager(context))
        vm = LoginViewModel(
            AuthService(DeviceIdProvider(storage, context), Gson(), storage), authManager, WeChatLoginManager(context),
            QQLoginManager(context), WeiboLoginManager(context), ProfileSyncService(authManager, preferences, Gson())
        )
        // Only the third callback matters to these tests, because it is the one that records a
        // successful login.
        rule.setContent { LoginScreen(vm, {}, { loggedIn = true }, { _, _ -> }) }
    }

    /** Idles the main looper, where the view model's coroutines resume, until the condition holds. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(10_000) { rule.waitForIdle(); condition() }
    /**
     * Matches substrings and fails if no node shows the text within 10 s.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Counts only nodes that accept text input, in tree order. Index 0 is the phone field and
     * index 1 is the code field.
     */
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]
    /**
     * Requiring Role.Button picks the 登录 button and not some other node that shows the same text.
     */
    private fun button(text: String) = rule.onNode(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
    /**
     * Returns the text after the full-width colon, so "验证码：482913" gives "482913".
     */
    private fun sentCode() = rule.onNodeWithText("验证码：", substring = true).fetchSemanticsNode()
        .config[SemanticsProperties.Text].first().text.substringAfter("：")

    @Test
    fun aWrongCodeShowsTheServersError() {
        show()
        field(0).performTextInput("13800001234")
        rule.onNodeWithText("获取验证码").performClick()
        waitFor("验证码：")
        val code = sentCode()
        // Types a code that cannot match the one sent: 111111 if the sent code is 000000, and
        // 000000 otherwise.
        field(1).performTextInput(if (code == "000000") "111111" else "000000")
        button("登录").performClick()
        waitFor("验证码错误")
        assertFalse(loggedIn)
    }

    @Test
    fun phoneLoginWithTheSentCodeRegistersAndLogsIn() {
        show()
        field(0).performTextInput("13800001234")
        rule.onNodeWithText("获取验证码").performClick()
        waitFor("验证码：")
        field(1).performTextInput(sentCode())
        button("登录").performClick()
        until { loggedIn }
        // The stored phone is shown masked, keeping the first three and last four digits:
        // 13800001234 becomes 138****1234.
        assertEquals("138****1234", vm.authManager.phoneDisplay)
        assertNotNull(SecureStorage(rule.activity).getString("auth_token")) // the token is kept
    }

    @Test
    fun anEmptyPhoneSendsNoCode() {
        show()
        rule.onNodeWithText("获取验证码").performClick()
        rule.waitForIdle()
        // With an empty phone field, the send starts no countdown and leaves mockCode empty.
        assertEquals(0, vm.loginState.value.countdown)
        assertEquals("", vm.loginState.value.mockCode)
    }

    @Test
    fun aResendAsksForTheSliderCaptchaAndPassingItSendsTheCode() {
        show()
        // Sends a code for the same number directly through the service first, so the screen's own
        // send is a resend.
        runBlocking { vm.authService.sendCode("13900001234", SMSPurpose.LOGIN, null) } // an unused code is out
        field(0).performTextInput("13900001234")
        rule.onNodeWithText("获取验证码").performClick()
        until { vm.loginState.value.captchaChallenge != null }
        val challenge = vm.loginState.value.captchaChallenge!!
        val image = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(challenge.backgroundBase64)))
        // Masking with 0xFFFFFF drops the alpha byte. The first x on row sliderY + 20 whose colour
        // is exactly 0x333333 is taken as gapX.
        val gapX = (0 until image.width).first { image.getRGB(it, challenge.sliderY + 20) and 0xFFFFFF == 0x333333 }
        val knob = rule.onNodeWithText("→")
        // The width in pixels of the knob's grandparent layout, used as the track width.
        val widthPx = knob.fetchSemanticsNode().layoutInfo.parentInfo!!.parentInfo!!.width
        val slop = ViewConfiguration.get(rule.activity).scaledTouchSlop
        // Scales gapX from image pixels to screen pixels and adds the touch slop, since a drag
        // only moves the knob once it has passed the slop. For example, gapX 150 in a 300 px image
        // on a 900 px track gives 450 px plus slop, swiped over 600 ms.
        knob.performTouchInput { swipe(center, center + Offset(gapX * widthPx / image.width.toFloat() + slop, 0f), 600) }
        waitFor("验证码：")
        assertFalse(vm.loginState.value.showCaptcha)
    }

    @Test
    fun socialLoginWaitsForTheAgreement() {
        // Installs the QQ package so that the screen treats QQ login as available.
        installApp(Tencent.QQ_PACKAGE)
        show()
        rule.onNodeWithText("QQ").performClick()
        rule.waitForIdle()
        // Before the agreement checkbox is ticked, tapping QQ starts no activity.
        assertNull(shadowOf(rule.activity).nextStartedActivityForResult)

        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)).performClick()
        rule.onNodeWithText("QQ").performClick()
        until { shadowOf(rule.activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        // Completes the QQ flow by feeding back a successful result with the request code of the
        // activity that was started.
        vm.qqLoginManager.onActivityResult(request.requestCode, Activity.RESULT_OK, Intent().putExtra(Tencent.KEY_RESPONSE,
            """{"ret":0,"openid":"open-1","access_token":"qq-token","expires_in":7776000}"""))
        until { loggedIn }
    }
}
