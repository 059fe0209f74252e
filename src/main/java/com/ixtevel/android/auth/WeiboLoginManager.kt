/*
 * Wraps the Weibo SDK for sign-in and image sharing, keeping one IWBAPI instance that initialize
 * creates lazily and every later call reuses. login turns the SDK's listener into a suspend call
 * by parking the continuation in loginCallback, and shareImage parks its callback in
 * shareCallback; each is cleared once an outcome is delivered. The host Activity must forward its
 * activity results to handleActivityResult and share result intents to handleShareResult,
 * otherwise the SDK never reports back and the pending login or share never completes.
 */
package com.ixtevel.android.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.sina.weibo.sdk.share.WbShareCallback

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 微博登录管理器
 *
 * 使用微博官方 SDK 进行 OAuth 登录
 */
@Singleton
class WeiboLoginManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private const val TAG = "WeiboLogin"

        // 微博开放平台 App Key
        const val APP_KEY = "YOUR_WEIBO_APP_KEY"

        // 微博授权回调地址
        const val REDIRECT_URL = "https://api.weibo.com/oauth2/default.html"

        // 申请的权限范围
        const val SCOPE = "all"
    }

    // 标记是否已初始化
    private var isInitialized = false

    // 微博 API 实例
    private var wbApi: IWBAPI? = null

    // 登录回调
    private var loginCallback: ((Result<WeiboLoginResult>) -> Unit)? = null

    // 分享回调
    private var shareCallback: WbShareCallback? = null

    /**
     * 初始化微博 SDK
     */
    fun initialize() {
        // Repeated calls do nothing once setup succeeded; if setup threw, the flag stays false so
        // the next call retries.
        if (isInitialized) return

        try {
            val authInfo = AuthInfo(
                context,
                APP_KEY,
                REDIRECT_URL,
                SCOPE
            )
            wbApi = WBAPIFactory.createWBAPI(context)
            wbApi?.registerApp(context, authInfo)
            // Reached only when both SDK calls above returned without throwing.
            isInitialized = true
            // Only the first six characters of the key reach the log.
            Log.d(TAG, "微博 SDK 初始化成功, appKey: ${APP_KEY.take(6)}...")
        } catch (e: Exception) {
            Log.e(TAG, "微博 SDK 初始化失败", e)
        }
    }

    /**
     * 检查微博客户端是否已安装
     */
    fun isWeiboInstalled(): Boolean {
        if (!isInitialized) {
            initialize()
        }
        // 首先通过 SDK 检查
        if (wbApi?.isWBAppInstalled == true) {
            return true
        }
        // 备用方案：直接检查包名
        return try {
            // Fallback for when the SDK check says no or wbApi is null: any lookup exception, such
            // as a missing package, yields false.
            context.packageManager.getPackageInfo("com.sina.weibo", 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 登录微博
     * @param activity 用于回调的 Activity
     * @return 登录结果，包含 accessToken 和 uid
     */
    suspend fun login(activity: Activity): WeiboLoginResult {
        if (!isInitialized) {
            initialize()
        }
        // wbApi is null only when initialization threw; the login then fails at once with
        // NotInstalled and no callback is stored.
        val api = wbApi ?: throw WeiboLoginError.NotInstalled

        // A login still waiting for Weibo is failed before its callback is replaced.
        loginCallback?.invoke(Result.failure(WeiboLoginError.AuthFailed("Superseded by a new login")))

        // The stored lambda resumes the suspended caller once and then clears itself, so a second
        // listener event or a later login finds nothing to resume.
        return suspendCancellableCoroutine { continuation ->
            loginCallback = { result ->
                continuation.resumeWith(result)
                loginCallback = null
            }

            api.authorize(activity, object : WbAuthListener {
                override fun onComplete(token: Oauth2AccessToken?) {
                    // A token counts only when its access token is non-empty; a missing uid
                    // becomes an empty string in the result.
                    if (token != null && token.accessToken?.isNotEmpty() == true) {
                        val result = WeiboLoginResult(
                            accessToken = token.accessToken,
                            uid = token.uid ?: "",
                            refreshToken = token.refreshToken,
                            expiresIn = token.expiresTime
                        )
                        Log.d(TAG, "微博登录成功: uid=${result.uid.take(4)}...")
                        loginCallback?.invoke(Result.success(result))
                    } else {
                        Log.e(TAG, "授权成功但 token 为空")
                        loginCallback?.invoke(
                            Result.failure(WeiboLoginError.AuthFailed("Token 为空"))
                        )
                    }
                }

                override fun onCancel() {
                    Log.d(TAG, "用户取消微博登录")
                    loginCallback?.invoke(
                        Result.failure(WeiboLoginError.UserCancelled)
                    )
                }

                override fun onError(error: UiError?) {
                    Log.e(TAG, "微博登录失败: ${error?.errorMessage}")
                    // A null UiError or a null message is reported as 未知错误.
                    loginCallback?.invoke(
                        Result.failure(
                            WeiboLoginError.AuthFailed(error?.errorMessage ?: "未知错误")
                        )
                    )
                }
            })
        }
    }

    /**
     * 处理 Activity Result
     */
    fun handleActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: android.content.Intent?
    ) {
        // Hands the result to the SDK so it can call the WbAuthListener registered in login; does
        // nothing if the SDK was never set up.
        wbApi?.authorizeCallback(activity, requestCode, resultCode, data)
    }

    /**
     * 处理微博分享回调
     */
    fun handleShareResult(intent: android.content.Intent?): Boolean {
        // Without an intent there is nothing to process, so the SDK is not called.
        if (intent == null) return false
        return try {
            // Each outcome forwards to the callback saved by shareImage and then clears it, so one
            // share reports once; true is returned whenever this call does not throw, even when
            // wbApi is null.
            wbApi?.doResultIntent(intent, object : WbShareCallback {
                override fun onComplete() {
                    Log.d(TAG, "微博分享成功")
                    shareCallback?.onComplete()
                    shareCallback = null
                }

                override fun onError(error: UiError?) {
                    Log.e(TAG, "微博分享失败: ${error?.errorMessage}")
                    shareCallback?.onError(error)
                    shareCallback = null
                }

                override fun onCancel() {
                    Log.d(TAG, "微博分享取消")
                    shareCallback?.onCancel()
                    shareCallback = null
                }
            })
            true
        } catch (e: Exception) {
            Log.e(TAG, "处理微博分享回调失败", e)
            false
        }
    }

    /**
     * 分享图片到微博
     * @param activity 用于调用分享的 Activity
     * @param imageData 图片的 ByteArray 数据
     * @param callback 分享回调
     */
    fun shareImage(activity: Activity, imageData: ByteArray, callback: WbShareCallback? = null) {
        // Does not initialize the SDK itself; callers get error code -1 until initialize or
        // another entry point has set wbApi.
        val api = wbApi ?: run {
            Log.e(TAG, "微博 SDK 未初始化")
            callback?.onError(UiError(-1, "微博 SDK 未初始化", ""))
            return
        }

        // Error codes used here: -1 not set up, -2 not installed, -3 exception while building or
        // sending the share.
        if (!isWeiboInstalled()) {
            Log.e(TAG, "微博未安装")
            callback?.onError(UiError(-2, "微博未安装", ""))
            return
        }

        try {
            // 创建图片对象
            val imageObject = ImageObject()
            imageObject.imageData = imageData

            // 创建消息对象
            val message = WeiboMultiMessage()
            message.imageObject = imageObject

            // 发送分享请求
            shareCallback = callback
            api.shareMessage(activity, message, false)
            Log.d(TAG, "微博分享请求已发送")
        } catch (e: Exception) {
            Log.e(TAG, "微博分享失败", e)
            callback?.onError(UiError(-3, e.message ?: "分享失败", ""))
        }
    }
}
