/*
 * Drives AuthService against a running AppServer through SMS registration followed by login, the
 * refusal of a wrong code, and the captcha that a repeated send demands. One SecureStorage is
 * shared by the service, its DeviceIdProvider and every AuthManager, so the token that one manager
 * stores at login is what a fresh manager reads back.
 */
package com.ixtevel.android.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import com.google.gson.Gson
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.util.DeviceIdProvider
import com.ixtevel.android.utils.AvatarCacheManager
import java.io.ByteArrayInputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthServiceTest {
    private val server = AppServer().start()
    /**
     * Properties and init blocks run in source order, so the keystore is installed after the
     * server starts and before SecureStorage is created.
     */
    init { AndroidKeyStoreStandIn.install() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val storage = SecureStorage(context)
    private val auth = AuthService(DeviceIdProvider(storage, context), Gson(), storage)

    @After
    fun stop() = server.stop()

    /**
     * A successful result, or a failure of any type other than AuthException, makes the cast throw
     * and so fails the test.
     */
    private fun code(result: Result<*>) = (result.exceptionOrNull() as AuthException).code

    @Test
    fun codeSentAndVerifiedRegistersThenLogsInKeepingTheToken() = runBlocking {
        val sent = auth.sendCode("13800001234", SMSPurpose.REGISTER, null).getOrThrow()
        // The code the server sends back in mockCode is used as the SMS code, and only the
        // register path yields a pendingRegisterToken.
        val pending = auth.verifyCode("13800001234", sent.mockCode!!, SMSPurpose.REGISTER).getOrThrow().pendingRegisterToken!!
        val registered = auth.completeRegister(pending).getOrThrow()
        assertTrue(registered.isNewUser!!)

        val again = auth.sendCode("13800001234", SMSPurpose.LOGIN, null).getOrThrow()
        val login = auth.verifyCode("13800001234", again.mockCode!!, SMSPurpose.LOGIN).getOrThrow()
        assertEquals(registered.userId, login.userId)
        // The last two arguments are the visible ends of the phone number; the check below shows
        // they are joined by four asterisks.
        AuthManager(storage, UserPreferences(context), AvatarCacheManager(context)).login(login.token!!, login.userId!!, "138", "1234")
        // A second manager over the same storage restores the login state without being told it.
        val restored = AuthManager(storage, UserPreferences(context), AvatarCacheManager(context))
        assertTrue(restored.isLoggedIn.value)
        assertEquals(login.token, restored.getToken())
        assertEquals("138****1234", restored.phoneDisplay)
    }

    @Test
    fun wrongCodeIsRefused() = runBlocking {
        val sent = auth.sendCode("13800001234", SMSPurpose.LOGIN, null).getOrThrow()
        // Picks whichever code is sure to differ from the one sent.
        val wrong = if (sent.mockCode == "000000") "111111" else "000000"
        assertEquals("INVALID_CODE", code(auth.verifyCode("13800001234", wrong, SMSPurpose.LOGIN)))
    }

    @Test
    fun resendAsksForCaptchaThatTheSliderPasses() = runBlocking {
        auth.sendCode("13900001234", SMSPurpose.LOGIN, null).getOrThrow()
        assertEquals("CAPTCHA_REQUIRED", code(auth.sendCode("13900001234", SMSPurpose.LOGIN, null)))

        val missed = auth.getCaptchaChallenge().getOrThrow()
        // A trail ending at x 599 on a track 600 wide is refused.
        assertEquals("CAPTCHA_FAILED", code(auth.verifyCaptcha(missed.challengeId!!, 600f, listOf(mapOf("x" to 599f, "y" to 0f, "t" to 1L)))))

        val challenge = auth.getCaptchaChallenge().getOrThrow()
        val image = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(challenge.background)))
        // Scans the row 20 pixels below sliderY for the first pixel whose colour, without alpha,
        // is 0x333333, and takes it as the gap's left edge.
        val gapX = (0 until image.width).first { image.getRGB(it, challenge.sliderY!! + 20) and 0xFFFFFF == 0x333333 }
        // The final x is gapX times 2, so a gap at pixel 150 becomes x 300 on the 600-wide track;
        // the two points are 899 ms apart.
        val trail = listOf(mapOf("x" to 10f, "y" to 0f, "t" to 1L), mapOf("x" to gapX * 2f, "y" to 0f, "t" to 900L))
        val token = auth.verifyCaptcha(challenge.challengeId!!, 600f, trail).getOrThrow().captchaToken
        // With the captcha token the send is accepted again and returns a code.
        assertNotNull(auth.sendCode("13900001234", SMSPurpose.LOGIN, token).getOrThrow().mockCode)
    }
}
