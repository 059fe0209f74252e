/*
 * Runs the phone-change flow end to end against a local AppServer. A phone account is registered
 * through AuthService, codes are requested for the old and the new number, and the view model's
 * state is filled in directly before ChangePhoneSubmitAction and SendCodeCoroutine act on it. The
 * same auth instance creates the account and backs the view model, so the result on the server can
 * be read back through fetchIdentities.
 */
package com.ixtevel.android.ui.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.settings.ui.ChangePhoneSubmitAction
import app.settings.ui.SendCodeCoroutine
import com.google.gson.Gson
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.auth.SMSPurpose
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.util.DeviceIdProvider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangePhoneViewModelTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own server here,
     * and stop() shuts it down afterwards.
     */
    private val server = AppServer().start()
    /**
     * Kotlin runs property initializers and init blocks in source order, so this install happens
     * before storage and auth are built below.
     */
    init { AndroidKeyStoreStandIn.install() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val storage = SecureStorage(context)
    private val auth = AuthService(DeviceIdProvider(storage, context), Gson(), storage)

    @After
    fun stop() = server.stop()

    @Test
    fun changeNeedsTheOldPhonesCodeThenMovesTheAccountAndResendAsksForCaptcha() = runBlocking {
        val sent = auth.sendCode("13700001111", SMSPurpose.REGISTER, null).getOrThrow()
        val pending = auth.verifyCode("13700001111", sent.mockCode!!, SMSPurpose.REGISTER).getOrThrow().pendingRegisterToken!!
        // Send, verify and complete register the account. Its token goes into the SecureStorage
        // that auth was built on, under the key "auth_token".
        storage.putString("auth_token", auth.completeRegister(pending).getOrThrow().token!!)
        val vm = ChangePhoneViewModel(auth)
        // mockCode is the code the server returns with the send response. The old number's code is
        // asked for with scene "unbind" and the new one's with purpose "bind".
        val oldCode = auth.sendCode("13700001111", scene = "unbind").getOrThrow().mockCode!!
        val newCode = auth.sendCode("13700002222", purpose = "bind").getOrThrow().mockCode!!
        // Picks a code that surely differs from the real one: if oldCode is "000000" it uses
        // "111111", and for any other oldCode it uses "000000".
        val wrong = if (oldCode == "000000") "111111" else "000000"
        // Writes the form straight into the private state flow instead of typing it, so only the
        // submit logic is under test.
        vm._uiState.update { it.copy(hasPhone = true, oldPhone = "13700001111", oldCode = wrong, newPhone = "13700002222", newCode = newCode) }
        ChangePhoneSubmitAction(vm).submit()
        assertEquals("原手机号验证码错误", vm.uiState.value.errorMessage)

        vm._uiState.update { it.copy(oldCode = oldCode) }
        ChangePhoneSubmitAction(vm).submit()
        assertTrue(vm.uiState.value.isSuccess)
        // The phone identity now shows the new number with only its first three and last four
        // digits kept.
        assertEquals("137****2222", auth.fetchIdentities().getOrThrow().single { it.provider == "phone" }.display)

        // The first send for the new number starts a 60-second countdown. A second send right
        // after it turns to the captcha for the "new" number instead.
        SendCodeCoroutine(vm).run()
        assertEquals(60, vm.uiState.value.newCountdown)
        SendCodeCoroutine(vm).run()
        assertEquals("new", vm.uiState.value.captchaPurpose)
        assertTrue(vm.uiState.value.showCaptcha)
    }
}
