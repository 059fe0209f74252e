/*
 * Wraps the Tencent QQ SDK in a suspending login. A lazily created Tencent instance, built by
 * trying up to three creation paths, backs the install check, the login and the forwarding of
 * results. login stores a LoginListener in a field, starts the SDK login and suspends until that
 * listener resumes it. The hosting activity must pass its onActivityResult data to
 * onActivityResult so the SDK can reach the listener. isLoading stays true from the start of a
 * login until it succeeds, fails or is cancelled.
 */
package com.ixtevel.android.auth

import android.app.Activity
import android.content.Context
import android.util.Log
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

@Singleton
class QQLoginManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        /**
         * Passed unchanged to every instance creation attempt below.
         */
        const val APP_ID = "YOUR_QQ_APP_ID"
        private const val TAG = "QQLogin"
    }

    /**
     * Runs once, on first access from isQQInstalled, login or onActivityResult. lazy caches a null
     * result as well, so a failed initialization is never retried while this singleton lives.
     */
    private val tencent: Tencent? by lazy {
        try {
            Log.d(TAG, "=== QQ SDK Initialization Start ===")
            Log.d(TAG, "APP_ID: $APP_ID")
            Log.d(TAG, "Context: $context")
            Log.d(TAG, "Application Context: ${context.applicationContext}")
            Log.d(TAG, "Package Name: ${context.packageName}")
            
            // Set QQ SDK permission for privacy compliance
            Tencent.setIsPermissionGranted(true)
            
            // Method 1: Try with applicationContext
            Log.d(TAG, "Trying Method 1: createInstance($APP_ID, applicationContext)")
            // The attempts run in order, and each one runs only if the previous one left instance
            // null.
            var instance = Tencent.createInstance(APP_ID, context.applicationContext)
            
            // Method 2: If failed, try with context directly
            if (instance == null) {
                Log.d(TAG, "Method 1 failed, trying Method 2: createInstance($APP_ID, context)")
                instance = Tencent.createInstance(APP_ID, context)
            }
            
            // Method 3: Try direct constructor if both failed
            if (instance == null) {
                Log.d(TAG, "Method 2 failed, trying Method 3: Direct constructor")
                try {
                    val constructor = Tencent::class.java.getDeclaredConstructor(
                        String::class.java,
                        Context::class.java
                    )
                    // Lets newInstance call the constructor even when it is not public.
                    constructor.isAccessible = true
                    // The safe cast gives null instead of throwing if the created object is not a
                    // Tencent.
                    instance = constructor.newInstance(APP_ID, context.applicationContext) as? Tencent
                    Log.d(TAG, "Direct constructor result: $instance")
                } catch (e: Exception) {
                    Log.e(TAG, "Direct constructor failed", e)
                }
            }
            
            // Final check
            if (instance == null) {
                Log.e(TAG, "All initialization methods failed")
                Log.e(TAG, "Tencent class found: ${Tencent::class.java}")
            } else {
                Log.d(TAG, "Tencent SDK initialized successfully!")
                Log.d(TAG, "Instance: $instance")
                Log.d(TAG, "Instance class: ${instance.javaClass}")
            }
            
            Log.d(TAG, "=== QQ SDK Initialization End ===")
            instance
        } catch (e: Exception) {
            // Any exception from the steps above makes the SDK null, which login reports as
            // AuthFailed.
            Log.e(TAG, "Exception during Tencent SDK initialization", e)
            e.printStackTrace()
            null
        }
    }

    /**
     * Holds the single pending login, if there is one. Each callback set by login clears it, and
     * so does coroutine cancellation.
     */
    private var loginListener: LoginListener? = null

    /**
     * Set to true before login suspends, and reset to false by success, error or cancellation.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Returns false when the SDK could not be created, so login fails with AuthFailed before it
     * ever reaches NotInstalled.
     */
    fun isQQInstalled(): Boolean {
        val tencent = this.tencent
        if (tencent == null) {
            Log.e(TAG, "Tencent SDK is null, cannot check if QQ is installed")
            return false
        }
        return tencent.isQQInstalled(context)
    }

    suspend fun login(activity: Activity): QQLoginResult {
        val tencent = this.tencent
        if (tencent == null) {
            Log.e(TAG, "Tencent SDK is null, cannot login")
            // Thrown before isLoading is touched, so no loading state is left behind.
            throw QQLoginError.AuthFailed("QQ SDK 初始化失败")
        }

        if (!isQQInstalled()) {
            throw QQLoginError.NotInstalled
        }

        // Ensure permission is granted before login
        try {
            Log.d(TAG, "Setting QQ SDK permission granted for privacy compliance")
            // Looked up by reflection with a boolean and a String argument, here the device model.
            // A NoSuchMethodException retries with the lowercase name, and any other failure is
            // only logged, so login goes on either way.
            Tencent::class.java.getMethod("setIsPermissionGranted", Boolean::class.javaPrimitiveType, String::class.java)
                .invoke(null, true, android.os.Build.MODEL)
            Log.d(TAG, "Permission granted successfully")
        } catch (e: NoSuchMethodException) {
            // Try alternative method name (lowercase 'is')
            try {
                Log.d(TAG, "Trying alternative method name: setisPermissionGranted")
                Tencent::class.java.getMethod("setisPermissionGranted", Boolean::class.javaPrimitiveType, String::class.java)
                    .invoke(null, true, android.os.Build.MODEL)
                Log.d(TAG, "Permission granted successfully (alternative method)")
            } catch (e2: Exception) {
                Log.w(TAG, "Could not set permission (both methods failed), SDK may be older version", e2)
            }
        } catch (e: Exception) {
            Log.w(TAG, "Could not set permission", e)
        }

        // A login still waiting for QQ is failed before its listener is replaced.
        loginListener?.onError(UiError(-1, "Superseded by a new login", null))

        // Set only after the checks above pass, so a thrown NotInstalled or AuthFailed never
        // leaves isLoading stuck at true.
        _isLoading.value = true

        // The listener is kept in a field so onActivityResult can hand the result to it.
        return suspendCancellableCoroutine { cont ->
            loginListener = LoginListener(
                onSuccess = { result ->
                    _isLoading.value = false
                    loginListener = null
                    cont.resume(result)
                },
                onError = { error ->
                    _isLoading.value = false
                    loginListener = null
                    cont.resumeWithException(error)
                }
            )

            // 调用 Tencent SDK 登录
            val intent = tencent.login(activity, "all", loginListener)
            // The value returned by tencent.login is only logged; the result arrives through the
            // listener.
            Log.d(TAG, "login result: $intent")

            // Cancelling drops the listener, so a later onActivityResult hands the SDK a null
            // listener and nothing resumes the dead coroutine.
            cont.invokeOnCancellation {
                loginListener = null
                _isLoading.value = false
            }
        }
    }

    /**
     * Reading tencent here may trigger the lazy initialization. loginListener is null when no
     * login is pending.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        if (tencent == null) {
            Log.e(TAG, "Tencent SDK is null in onActivityResult")
            return
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
    }

    /**
     * Adapts the SDK's IUiListener callbacks to two lambdas. In login, both lambdas reset
     * isLoading and clear loginListener before resuming the coroutine.
     */
    inner class LoginListener(
        private val onSuccess: (QQLoginResult) -> Unit,
        private val onError: (QQLoginError) -> Unit
    ) : IUiListener {

        /**
         * Example: {"ret":0,"openid":"A","access_token":"T","expires_in":3600} yields
         * QQLoginResult("A", "T", 3600) with no nickname or avatar.
         */
        override fun onComplete(response: Any?) {
            Log.d(TAG, "onComplete")
            try {
                val jsonObject = response as? JSONObject ?: run {
                    onError(QQLoginError.AuthFailed("Invalid response"))
                    return
                }

                // A missing "ret" defaults to -1 and is treated as failure, reported with "msg" or
                // "Unknown error".
                val ret = jsonObject.optInt("ret", -1)
                if (ret != 0) {
                    val msg = jsonObject.optString("msg", "Unknown error")
                    onError(QQLoginError.AuthFailed(msg))
                    return
                }

                // Missing fields do not fail the login; they become an empty string or 0.
                val openId = jsonObject.optString("openid", "")
                val accessToken = jsonObject.optString("access_token", "")
                val expiresIn = jsonObject.optLong("expires_in", 0L)

                val result = QQLoginResult(
                    openId = openId,
                    accessToken = accessToken,
                    expiresIn = expiresIn
                )

                // Only the first 8 characters of openId are logged.
                Log.d(TAG, "Got QQ login result: openId=${openId.take(8)}...")
                onSuccess(result)
            } catch (e: Exception) {
                Log.e(TAG, "Parse response error", e)
                // Any exception while parsing is turned into AuthFailed, so the coroutine is still
                // resumed.
                onError(QQLoginError.AuthFailed(e.message ?: "Parse error"))
            }
        }

        override fun onError(error: UiError?) {
            Log.e(TAG, "onError: ${error?.errorCode} - ${error?.errorMessage}")
            // A null UiError is reported as "Unknown error".
            onError(QQLoginError.AuthFailed(error?.errorMessage ?: "Unknown error"))
        }

        override fun onCancel() {
            Log.d(TAG, "onCancel")
            // Maps cancellation to UserCancelled rather than AuthFailed.
            onError(QQLoginError.UserCancelled)
        }

        /**
         * Only logs the warning, so the login stays suspended and isLoading stays true.
         */
        override fun onWarning(warningCode: Int) {
            Log.w(TAG, "onWarning: $warningCode")
        }
    }
}
