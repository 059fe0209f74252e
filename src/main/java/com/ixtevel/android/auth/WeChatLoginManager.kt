/*
 * Turns WeChat's callback-based OAuth into a suspend call that returns an auth code. login checks
 * that WeChat is installed and fails any login still waiting. It then sets isLoading, stores a
 * callback that resumes the coroutine and sends a SendAuth request. The entry activity must pass
 * its intent to handleIntent so the SDK calls onResp. onResp maps the response to a result or a
 * WeChatLoginError, invokes the stored callback and clears it. loginContinuation and _isLoading
 * are the shared state, and only one login waits at a time.
 */
package com.ixtevel.android.auth

import android.content.Context
import android.content.Intent
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Singleton manager for WeChat OAuth login.
 *
 * Usage:
 * 1. Call [login] to start the authorization flow
 * 2. WeChat app will open for user to authorize
 * 3. [onResp] receives result and notifies via coroutine continuation
 */
@Singleton
class WeChatLoginManager @Inject constructor(
    @ApplicationContext private val context: Context
) : IWXAPIEventHandler {

    /**
     * TAG is used by every Log.d here, and APP_ID is passed to both createWXAPI and registerApp.
     */
    companion object {
        private const val TAG = "WeChatLogin"
        const val APP_ID = "YOUR_WECHAT_APP_ID"
    }

    /**
     * Created on first use by isWeChatInstalled, login or handleIntent, and registerApp runs once
     * right after creation. The true argument asks the SDK to check app signatures.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, APP_ID, true).also {
            it.registerApp(APP_ID)
        }
    }

    // Continuation for suspend coroutine bridge
    private var loginContinuation: ((Result<WeChatLoginResult>) -> Unit)? = null

    /**
     * Set just before the request is sent and reset when the stored callback runs, sendReq fails
     * or the coroutine is cancelled.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Handle intent from WXEntryActivity.
     */
    fun handleIntent(intent: Intent) {
        // The SDK parses the intent and calls back onReq or onResp on this same object.
        wxApi.handleIntent(intent, this)
    }

    /**
     * Check if WeChat app is installed.
     */
    fun isWeChatInstalled(): Boolean = wxApi.isWXAppInstalled()

    /**
     * Start WeChat OAuth login flow.
     * Opens WeChat app for user authorization.
     *
     * @param state A string passed to WeChat and returned in the callback
     * @return [WeChatLoginResult] with auth code on success
     * @throws [WeChatLoginError] on failure
     */
    suspend fun login(state: String = "sampleapp"): WeChatLoginResult {
        // Checked before any state changes, so a missing app leaves isLoading and any pending
        // login untouched.
        if (!isWeChatInstalled()) {
            throw WeChatLoginError.NotInstalled
        }

        // A login still waiting for WeChat is failed before its callback is replaced.
        loginContinuation?.invoke(
            Result.failure(WeChatLoginError.AuthFailed("Superseded by a new login"))
        )
        // Cleared so the lambda stored below is the only pending callback.
        loginContinuation = null

        _isLoading.value = true

        // The stored lambda both resets isLoading and resumes the coroutine, so a single invoke in
        // onResp gives both effects.
        return suspendCancellableCoroutine { continuation ->
            loginContinuation = { result ->
                _isLoading.value = false
                continuation.resumeWith(result)
            }

            val req = SendAuth.Req().apply {
                // The state set here is echoed back in the response and ends up in
                // WeChatLoginResult.state.
                scope = "snsapi_userinfo"
                this.state = state
            }

            val sent = wxApi.sendReq(req)
            Log.d(TAG, "sendReq: $sent")

            // When sendReq returns false no response will arrive, so the callback is dropped and
            // the caller gets NotInstalled at once.
            if (!sent) {
                loginContinuation = null
                _isLoading.value = false
                continuation.resumeWithException(WeChatLoginError.NotInstalled)
            }

            // After cancellation a late onResp finds no callback and resumes nothing.
            continuation.invokeOnCancellation {
                loginContinuation = null
                _isLoading.value = false
            }
        }
    }

    override fun onReq(req: BaseReq?) {
        Log.d(TAG, "onReq: ${req?.type}")
    }

    /**
     * Responses of other types are only logged, and a null resp is ignored too because its type is
     * null.
     */
    override fun onResp(resp: BaseResp?) {
        Log.d(TAG, "onResp: type=${resp?.type}, errCode=${resp?.errCode}")

        if (resp?.type == com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDAUTH) {
            val authResp = resp as? SendAuth.Resp
            // The cast yields null when the response is not a SendAuth.Resp, and that case is
            // reported as AuthFailed.
            if (authResp == null) {
                loginContinuation?.invoke(
                    Result.failure(WeChatLoginError.AuthFailed("Invalid response"))
                )
                loginContinuation = null
                return
            }

            // For example, ERR_USER_CANCEL becomes UserCancelled, and any unlisted code becomes
            // AuthFailed with errStr or "Unknown error".
            when (authResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    val code = authResp.code
                    if (code != null) {
                        // Only the first 8 characters of the code reach the log.
                        Log.d(TAG, "Got auth code: ${code.take(8)}...")
                        loginContinuation?.invoke(
                            Result.success(WeChatLoginResult(code = code, state = authResp.state))
                        )
                    } else {
                        loginContinuation?.invoke(
                            Result.failure(WeChatLoginError.AuthFailed("No code"))
                        )
                    }
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Log.d(TAG, "User cancelled")
                    loginContinuation?.invoke(
                        Result.failure(WeChatLoginError.UserCancelled)
                    )
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    Log.d(TAG, "Auth denied")
                    loginContinuation?.invoke(
                        Result.failure(WeChatLoginError.AuthDenied)
                    )
                }
                else -> {
                    Log.d(TAG, "Auth failed: ${authResp.errStr}")
                    loginContinuation?.invoke(
                        Result.failure(WeChatLoginError.AuthFailed(
                            authResp.errStr ?: "Unknown error"
                        ))
                    )
                }
            }
            // Cleared after every branch, so a repeated response for the same request does
            // nothing.
            loginContinuation = null
        }
    }
}
