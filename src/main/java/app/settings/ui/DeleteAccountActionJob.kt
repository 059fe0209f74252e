/*
 * Runs one numbered action of the account-deletion screen as a suspend function that takes a
 * CoroutineScope, with the step chosen by an integer. Each step records its progress and outcome
 * in the view model's mutableUiState by copying the current value, so a later write overwrites
 * fields set earlier. Step 2 posts an SMS code request, and on a captcha-required error it
 * launches step 1 in the view model's scope. Any other step value sends a DELETE for the current
 * user and logs out on success. Network calls run on Dispatchers.IO, while state writes stay on
 * the caller's context.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.DeleteAccountViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import com.ixtevel.android.network.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * step picks the branch in run: 0, 1 and 2 have their own cases, and every other value, negative
 * ones included, deletes the account.
 */
class DeleteAccountActionJob(
    private val step: Int,
    private val viewModel: DeleteAccountViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As the Java click handlers build it. */
    constructor(viewModel: DeleteAccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, step: Int) : this(step, viewModel)

    /**
     * The scope is ignored; implementing the function type lets the job be passed straight to
     * launch or any other API that takes a suspend CoroutineScope block.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (step) {
            0 -> {
                try {
                    // Step 0 only sets checkResult to true.
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(checkResult = true)
                } catch (e: Exception) {
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(checkResult = false)
                }
            }

            1 -> {
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                    showCaptcha = true,
                    captchaLoading = true
                )
                // This replaces the captcha flags set just before in the same call, so any read
                // afterwards sees showCaptcha false together with the message.
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                    errorMessage = "验证码功能开发中",
                    showCaptcha = false,
                    captchaLoading = false
                )
            }

            2 -> {
                try {
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                        errorMessage = null,
                        isSendingCode = true
                    )
                    // The code goes to the phone typed on the screen; a pending one asks for the captcha first.
                    val body = Gson().toJson(mapOf("phone" to viewModel.mutableUiState.value.phone, "scene" to "delete_account"))
                    // The URL is baseUrl and the SMS endpoint joined by a slash, so neither part
                    // should add its own slash at the join.
                    val request = Request.Builder().url("${ApiConfig.baseUrl}/${ApiConfig.Endpoints.SMS_SEND}")
                        .post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
                    withContext(Dispatchers.IO) {
                        // A non-2xx reply throws with the raw response body as its message, which
                        // the catch below searches for CAPTCHA_REQUIRED; use closes the response
                        // on both paths.
                        OkHttpClient().newCall(request).execute().use { if (!it.isSuccessful) throw Exception(it.body?.string()) }
                    }
                    // The countdown starts only after the server accepted the request.
                    viewModel.startCountdown()
                } catch (e: Exception) {
                    val message = e.message
                    if (message != null && message.contains("CAPTCHA_REQUIRED")) {
                        // The captcha step runs in its own coroutine, so this job's finally clears
                        // isSendingCode without waiting for it.
                        viewModel.viewModelScope.launch {
                            DeleteAccountActionJob(1, viewModel).run()
                        }
                    } else {
                        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                            errorMessage = e.message ?: "发送验证码失败"
                        )
                    }
                } finally {
                    // Runs after success, failure and the captcha launch alike, so the send button
                    // never stays busy.
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                        isSendingCode = false
                    )
                }
            }

            else -> {
                try {
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                    // The snapshot is taken after the loading write, so it holds the fields the
                    // user has typed.
                    val state = viewModel.mutableUiState.value
                    // The confirm text is trimmed, and a blank phone or code becomes null; for
                    // example, a phone of three spaces is sent as null rather than as spaces.
                    val body = Gson().toJson(mapOf("confirm_text" to state.confirmText.trim(), "phone" to state.phone.ifBlank { null }, "code" to state.code.ifBlank { null }))
                    val request = Request.Builder().url("${ApiConfig.baseUrl}/${ApiConfig.Endpoints.USERS_ME}")
                        .delete(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
                        .addHeader("Authorization", "Bearer ${viewModel.authManager.getToken()}").build()
                    withContext(Dispatchers.IO) {
                        // The error message carries the HTTP status, so a 403 reply shows the
                        // failure text followed by 403.
                        OkHttpClient().newCall(request).execute().use { if (!it.isSuccessful) throw Exception("注销失败: ${it.code}") }
                    }
                    // Logout and isSuccess happen only once the server returned success; a throw
                    // from logout lands in the catch below.
                    viewModel.authManager.logout()
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                        isSuccess = true
                    )
                } catch (e: Exception) {
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                        errorMessage = e.message ?: "注销失败"
                    )
                } finally {
                    // Clears loading on both success and failure.
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                        isLoading = false
                    )
                }
            }
        }
    }
}
