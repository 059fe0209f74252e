package com.ixtevel.android.auth

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ixtevel.android.network.ApiConfig
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.util.DeviceIdProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 认证服务: SMS login, slider captcha, social login, identities and binding, phone change, and the
 * profile update, against ApiConfig.baseUrl. A failed call is a failed Result holding an
 * AuthException with the server's error code and message.
 */
@Singleton
class AuthService @Inject constructor(
    private val deviceIdProvider: DeviceIdProvider,
    private val gson: Gson,
    private val secureStorage: SecureStorage
) {
    companion object {
        @JvmStatic
        fun verifyHostname(hostname: String?, session: SSLSession?): Boolean = true
    }

    private val client = OkHttpClient.Builder()
        .connectTimeout(ApiConfig.REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(ApiConfig.REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    data class SendCodeResponse(@SerializedName("mock_code") val mockCode: String?, val message: String?)

    data class CaptchaChallengeResponse(
        @SerializedName("challenge_id") val challengeId: String?,
        val background: String?,
        val slider: String?,
        @SerializedName("slider_y") val sliderY: Int?
    )

    data class CaptchaVerifyResponse(@SerializedName("captcha_token") val captchaToken: String?)

    data class AuthResponse(
        val token: String?,
        @SerializedName("user_id") val userId: String?,
        @SerializedName("pending_register_token") val pendingRegisterToken: String?,
        @SerializedName("is_new_user") val isNewUser: Boolean?,
        val message: String?,
        val error: String?
    )

    data class Identity(val id: String, val provider: String, val display: String?)

    data class UpdateProfileRequest(val nickname: String? = null)

    private data class IdentitiesResponse(val identities: List<Identity>?)

    suspend fun getCaptchaChallenge(): Result<CaptchaChallengeResponse> =
        call("GET", "captcha/challenge", null, CaptchaChallengeResponse::class.java)

    suspend fun getCaptcha(): CaptchaChallengeResponse? = getCaptchaChallenge().getOrNull()

    suspend fun verifyCaptcha(captchaId: String, width: Float, trail: List<Map<String, Any>>): Result<CaptchaVerifyResponse> =
        call("POST", "captcha/verify", mapOf("challenge_id" to captchaId, "width" to width, "trail" to trail), CaptchaVerifyResponse::class.java)

    suspend fun sendCode(phone: String, purpose: SMSPurpose, captchaToken: String?): Result<SendCodeResponse> =
        sendCode(phone, purpose = purpose.value, captchaToken = captchaToken)

    suspend fun sendCode(phone: String, purpose: String? = null, scene: String? = null, captchaToken: String? = null): Result<SendCodeResponse> =
        call("POST", ApiConfig.Endpoints.SMS_SEND, mapOf("phone" to phone, "purpose" to (purpose ?: scene), "captcha_token" to captchaToken), SendCodeResponse::class.java)

    suspend fun verifyCode(phone: String, code: String, purpose: SMSPurpose): Result<AuthResponse> =
        call("POST", ApiConfig.Endpoints.SMS_VERIFY, mapOf("phone" to phone, "code" to code, "purpose" to purpose.value), AuthResponse::class.java)

    suspend fun completeRegister(pendingRegisterToken: String): Result<AuthResponse> =
        call("POST", ApiConfig.Endpoints.SMS_COMPLETE_REGISTER, mapOf("pending_register_token" to pendingRegisterToken), AuthResponse::class.java)

    suspend fun socialLoginWeChat(code: String): Result<AuthResponse> =
        call("POST", ApiConfig.Endpoints.AUTH_WECHAT, mapOf("code" to code), AuthResponse::class.java)

    suspend fun socialLoginQQ(openId: String, accessToken: String): Result<AuthResponse> =
        call("POST", ApiConfig.Endpoints.AUTH_QQ, mapOf("open_id" to openId, "access_token" to accessToken), AuthResponse::class.java)

    suspend fun socialLoginWeibo(accessToken: String, uid: String): Result<AuthResponse> =
        call("POST", ApiConfig.Endpoints.AUTH_WEIBO, mapOf("access_token" to accessToken, "uid" to uid), AuthResponse::class.java)

    suspend fun bindWeChat(code: String): Result<Unit> = bind("wechat", mapOf("code" to code))

    suspend fun bindQQ(openId: String, accessToken: String): Result<Unit> =
        bind("qq", mapOf("open_id" to openId, "access_token" to accessToken))

    suspend fun bindWeibo(accessToken: String, uid: String): Result<Unit> =
        bind("weibo", mapOf("access_token" to accessToken, "uid" to uid))

    private suspend fun bind(provider: String, credential: Map<String, String>): Result<Unit> =
        call("POST", "v1/users/me/identities/$provider", credential, Any::class.java).map { }

    suspend fun unbind(identityId: String): Result<Unit> =
        call("DELETE", "v1/users/me/identities/$identityId", null, Any::class.java).map { }

    suspend fun unbindIdentity(provider: String): Result<Unit> =
        fetchIdentities().mapCatching { list -> list.first { it.provider == provider }.id }.fold({ unbind(it) }, { Result.failure(it) })

    suspend fun fetchIdentities(): Result<List<Identity>> =
        call("GET", "v1/users/me/identities", null, IdentitiesResponse::class.java).map { it.identities.orEmpty() }

    suspend fun getBoundProviders(): List<String> = fetchIdentities().getOrNull().orEmpty().map { it.provider }

    suspend fun changePhone(oldPhone: String, oldCode: String, newPhone: String, newCode: String): Result<Unit> =
        call("POST", "v1/users/me/phone/change", mapOf("old_phone" to oldPhone, "old_code" to oldCode, "new_phone" to newPhone, "new_code" to newCode), Any::class.java).map { }

    suspend fun bindPhone(phone: String, code: String): Result<Unit> =
        call("POST", "v1/users/me/phone/bind", mapOf("phone" to phone, "code" to code), Any::class.java).map { }

    suspend fun updateProfile(request: UpdateProfileRequest): Result<Unit> =
        call("PATCH", ApiConfig.Endpoints.USERS_PROFILE, request, Any::class.java).map { }

    /**
     * Sends the body as JSON with the device id and, once logged in, the token; a 2xx answer is
     * parsed into type, any other into an AuthException.
     */
    private suspend fun <T> call(method: String, endpoint: String, body: Any?, type: Class<T>): Result<T> = withContext(Dispatchers.IO) {
        runCatching {
            val builder = Request.Builder()
                .url("${ApiConfig.baseUrl}/$endpoint")
                .method(method, body?.let { gson.toJson(it).toRequestBody("application/json; charset=utf-8".toMediaType()) })
                .header(ApiConfig.HEADER_DEVICE_ID, deviceIdProvider.getDeviceId())
            secureStorage.getString("auth_token")?.let { builder.header(ApiConfig.HEADER_AUTHORIZATION, "Bearer $it") }
            client.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    val error = runCatching { gson.fromJson(text, AuthResponse::class.java) }.getOrNull()
                    throw AuthException(error?.error ?: "HTTP_${response.code}", error?.message ?: "请求失败: ${response.code}")
                }
                gson.fromJson(text.ifEmpty { "{}" }, type)
            }
        }
    }
}
