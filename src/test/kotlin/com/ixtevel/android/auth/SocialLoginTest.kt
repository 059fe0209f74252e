/*
 * installApp makes WeChat, QQ or Weibo look installed to the package manager, and weChatReply
 * builds the intent WeChat would deliver back. Each test starts a manager's suspend login in
 * GlobalScope on the Unconfined dispatcher, so it runs on the test thread up to its first
 * suspension. The test then hands the manager a reply and reads the result straight from the
 * Deferred. Each manager is used twice, first for a successful login and then for a failing one,
 * which also shows that it accepts a new login after the first one ends.
 */
package com.ixtevel.android.auth

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.sina.weibo.sdk.openapi.IWBAPI
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Installs a package (with WeChat's public signing certificate for WeChat, which its SDK checks). */
fun installApp(pkg: String) {
    // Uses the shadow of the application's package manager, so the package becomes visible to the
    // code under test.
    val pm = ApplicationProvider.getApplicationContext<Application>().packageManager
    shadowOf(pm).installPackage(PackageInfo().apply {
        packageName = pkg
        // PackageInfo.signatures is deprecated, but this is the field the shadow installs.
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature(if (pkg == "com.tencent.mm") WECHAT_CERT else "00"))
    })
}

/** The intent WeChat sends back to the app's entry activity, made by the SDK's own sender. */
fun weChatReply(resp: BaseResp): Intent {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // toBundle writes the response fields into the bundle, and the token key extra is added beside
    // them.
    val extras = Bundle().also(resp::toBundle).apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
    // The SDK's sender starts an activity aimed at the app's WXEntryActivity; under Robolectric
    // nothing launches, and the shadow records the intent instead.
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = "com.ixtevel.android.wxapi.WXEntryActivity"
        bundle = extras
    })
    // Takes the recorded intent off the shadow's queue; it is null if nothing was started.
    return shadowOf(app).nextStartedActivity
}

/**
 * android.content.pm.Signature reads this string as hex-encoded certificate bytes.
 */
private const val WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"

@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialLoginTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The activity is created and resumed here so that QQ and Weibo can use it to start their
     * activities for a result.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Unconfined runs the block on the caller until it first suspends, and a reply handled on the
     * same thread resumes it there, so the Deferred is already complete when it is read.
     */
    private fun <T> start(block: suspend () -> T): Deferred<T> = GlobalScope.async(Dispatchers.Unconfined) { block() }

    @Test
    fun weChatAuthResponseEndsTheLoginWithItsCodeOrError() {
        installApp("com.tencent.mm")
        val manager = WeChatLoginManager(app)
        val login = start { manager.login("s1") }
        // The login's first step is to open the WeChat package.
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component?.packageName)
        assertTrue(manager.isLoading.value)
        // The state s1 matches the one passed to login, and the result carries it back with the
        // code.
        manager.handleIntent(weChatReply(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code"; state = "s1" }))
        // getCompleted throws IllegalStateException if the login has not finished, so a missing
        // resume fails the test here.
        assertEquals(WeChatLoginResult("wx-code", "s1"), login.getCompleted())

        val denied = start { manager.login() }
        // Takes the second launch intent off the queue so it cannot be mistaken for a later one.
        shadowOf(app).nextStartedActivity
        manager.handleIntent(weChatReply(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED }))
        // AuthDenied is compared by equality with the exception the Deferred failed with.
        assertEquals(WeChatLoginError.AuthDenied, denied.getCompletionExceptionOrNull())
        // The loading flag is also cleared when the login ends with an error.
        assertEquals(false, manager.isLoading.value)
    }

    @Test
    fun qqResultEndsTheLoginWithTheOpenIdOrTheServerMessage() {
        installApp(Tencent.QQ_PACKAGE)
        val manager = QQLoginManager(app)
        val login = start { manager.login(activity) }
        // The request code of the first launch is reused for the second login further down.
        val request = shadowOf(activity).nextStartedActivityForResult
        // ret 0 marks success, and openid, access_token and expires_in fill the result in that
        // order.
        manager.onActivityResult(request.requestCode, Activity.RESULT_OK, Intent().putExtra(Tencent.KEY_RESPONSE,
            """{"ret":0,"openid":"open-1","access_token":"qq-token","expires_in":7776000}"""))
        assertEquals(QQLoginResult("open-1", "qq-token", 7776000), login.getCompleted())

        val refused = start { manager.login(activity) }
        // A non-zero ret ends the login with AuthFailed carrying the server's msg.
        manager.onActivityResult(request.requestCode, Activity.RESULT_OK, Intent().putExtra(Tencent.KEY_RESPONSE, """{"ret":100030,"msg":"no grant"}"""))
        assertEquals(QQLoginError.AuthFailed("no grant"), refused.getCompletionExceptionOrNull())
        assertEquals("授权失败: no grant", refused.getCompletionExceptionOrNull().toString()) // the text a failed login shows
    }

    @Test
    fun weiboResultEndsTheLoginWithTheTokenAndAnEmptyTokenFails() {
        installApp(IWBAPI.WEIBO_PACKAGE)
        val manager = WeiboLoginManager(app)
        val login = start { manager.login(activity) }
        val request = shadowOf(activity).nextStartedActivityForResult
        // The result is delivered through handleActivityResult together with the host activity,
        // not through a callback of its own.
        manager.handleActivityResult(activity, request.requestCode, Activity.RESULT_OK,
            Intent().putExtra("access_token", "wb-token").putExtra("uid", "uid-1").putExtra("expires_in", 3600L))
        // The third field is null because the reply has no extra for it.
        assertEquals(WeiboLoginResult("wb-token", "uid-1", null, 3600L), login.getCompleted())

        val empty = start { manager.login(activity) }
        // A reply without access_token ends the login with AuthFailed.
        manager.handleActivityResult(activity, request.requestCode, Activity.RESULT_OK, Intent().putExtra("uid", "uid-1"))
        assertEquals(WeiboLoginError.AuthFailed("Token 为空"), empty.getCompletionExceptionOrNull())
    }
}
