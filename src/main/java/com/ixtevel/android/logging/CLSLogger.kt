/*
 * Sends app logs to the Tencent CLS service through ClsDataAPI. Constructing the singleton
 * registers an AppLifecycleObserver on the main thread. fetchUploadCredentials asks the backend
 * for upload credentials with the device ID and bearer token and uses the reply to initialise the
 * shared ClsDataAPI instance. writeLog and info hand each message to logUploadCoroutine on a
 * background IO scope.
 */
package com.ixtevel.android.logging

import android.content.Context
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.google.gson.Gson
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.network.ApiConfig
import com.ixtevel.android.util.DeviceIdProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import app.data.UserPreferences

import kotlinx.coroutines.SupervisorJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.logging.AppLifecycleObserver
import app.logging.LogLevel
import app.logging.PermissionUtils

import app.logging.logUploadCoroutine
import com.tencentcloudapi.cls.android.ClsDataAPI
import okhttp3.OkHttpClient
import okhttp3.Request

import javax.inject.Inject
import javax.inject.Singleton

/**
 * CLS 日志记录器
 * 注册 App 生命周期监听器，并向后端请求日志上传凭证
 */
@Singleton
class CLSLogger @Inject constructor(
    @ApplicationContext val context: Context,
    val deviceIdProvider: DeviceIdProvider,
    val deviceInfo: DeviceInfo,
    val networkInfo: NetworkInfo,
    private val authManager: AuthManager,
    val preferencesManager: UserPreferences
) {
    var lastUploadTime: Long = 0L
    val lock = Any()
    /**
     * SupervisorJob keeps one failed log job from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val gson = Gson()
    // 懒加载的 HTTP 客户端（Lazy 实现线程安全）
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient()
    }
    private val lifecycleObserver = AppLifecycleObserver(this)

    init {
        // 在主线程注册 App 生命周期监听器
        scope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        }
    }

    /**
     * 请求上传凭证
     */
    fun fetchUploadCredentials() {
        // When logged out no request is made and ClsDataAPI stays as it was.
        if (!authManager.isLoggedIn.value) {
            Log.d("CLSLogger", "用户未登录，跳过凭证请求")
            return
        }

        try {
            val url = "${ApiConfig.baseUrl}/logs/upload-credentials"
            val deviceId = deviceIdProvider.getDeviceId()
            val token = authManager.getToken()

            Log.d("CLSLogger", "请求凭证 URL: $url, Device-ID: $deviceId (length=${deviceId.length})")

            val requestBuilder = Request.Builder()
                .url(url)
                .get()  // GET 请求
                .header("X-Device-Id", deviceId)

            // 如果有 token，添加到请求头
            token?.let {
                // An empty token sends the request with only the device ID header.
                if (it.isNotEmpty()) {
                    requestBuilder.header("Authorization", "Bearer $it")
                }
            }

            val request = requestBuilder.build()

            // execute() blocks the calling thread, so this method must run off the main thread;
            // use closes the response afterwards.
            httpClient.newCall(request).execute().use { response ->
                val body = response.body?.string()
                if (response.isSuccessful) {
                    if (body != null) {
                        // The JSON body must carry endpoint, topicId, secretId, secretKey and
                        // token fields; each successful call re-initialises the shared instance
                        // with them.
                        val credential: PermissionUtils = gson.fromJson(body, PermissionUtils::class.java)
                        ClsDataAPI.sharedInstance(context).init(credential.endpoint, credential.topicId, credential.secretId, credential.secretKey, credential.token)
                    }
                } else {
                    Log.e("CLSLogger", "获取凭证失败: ${response.code}, body: $body")
                }
            }
        } catch (e: Exception) {
            // Network and JSON parse failures are logged and swallowed, so callers get no signal
            // that credentials are missing.
            Log.e("CLSLogger", "获取凭证异常", e)
        }
    }

    /**
     * 写入 INFO 级别日志
     */
    fun info(message: String, extraData: Map<String, Any?>?) {
        // INFO entries never force an upload.
        writeLog(message, LogLevel.INFO, extraData, false)
    }

    /**
     * 写入日志
     */
    fun writeLog(
        message: String,
        level: LogLevel,
        extraData: Map<String, Any?>? = null,
        forceUpload: Boolean = false
    ) {
        scope.launch {
            try {
                val logEntry = mutableMapOf<String, Any?>(
                    "level" to level,
                    "message" to message,
                    "forceUpload" to forceUpload
                )
                extraData?.let { logEntry.putAll(it) }
                // Extra values are passed as strings via toString, so a null value arrives as the
                // text "null".
                logUploadCoroutine(forceUpload, this@CLSLogger, message, level, extraData?.mapValues { it.value.toString() })
            } catch (e: Exception) {
                Log.e("CLSLogger", "暂存日志异常", e)
            }
        }
    }

}
