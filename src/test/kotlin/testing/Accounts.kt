package testing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import com.google.gson.Gson
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.auth.SMSPurpose
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.util.DeviceIdProvider
import com.ixtevel.android.utils.AvatarCacheManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The app's storage and sign-in as the settings tests build them, over the stand-in server. */
class Accounts {
    init { AndroidKeyStoreStandIn.install() }
    val context: Context = ApplicationProvider.getApplicationContext()
    val storage = SecureStorage(context)
    val preferences = UserPreferences(context)
    val authManager = AuthManager(storage, preferences, AvatarCacheManager(context))
    val deviceIds = DeviceIdProvider(storage, context)
    val auth = AuthService(deviceIds, Gson(), storage)

    /** Logs in through QQ; returns the user's id. */
    fun qqUser(phoneFirst3: String? = null, phoneLast4: String? = null): String =
        runBlocking { auth.socialLoginQQ("qq-open-id", "qq-token").getOrThrow() }
            .also { authManager.login(it.token!!, it.userId!!, phoneFirst3, phoneLast4) }.userId!!

    /** Registers and logs in with a phone and its code (into the given AuthManager, such as the app's); returns the user's id. */
    fun phoneUser(phone: String, into: AuthManager = authManager): String = runBlocking {
        val code = auth.sendCode(phone, SMSPurpose.REGISTER, null).getOrThrow().mockCode!!
        val pending = auth.verifyCode(phone, code, SMSPurpose.REGISTER).getOrThrow().pendingRegisterToken!!
        auth.completeRegister(pending).getOrThrow().also { into.login(it.token!!, it.userId!!) }.userId!!
    }
}

/** Runs the main looper until done or ten seconds pass. */
fun settle(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}
