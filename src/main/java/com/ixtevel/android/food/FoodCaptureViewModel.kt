/*
 * Screen state for photographing a meal and recognising it. onPhotoCaptured records the photo,
 * raises loading and runs RecognizeImageSuspend on the IO dispatcher. It passes the service, a
 * FoodCaptureCallback holding this view model, the photo and the device id. The returned Result
 * becomes SuccessState, LowConfidenceState or ErrorState in analysisState, and then loading drops.
 */
package com.ixtevel.android.food

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.food.AppException
import app.food.ErrorState
import app.food.FinishedState
import app.food.FoodCaptureCallback
import app.food.FoodRecognizeResult
import app.food.LowConfidenceState
import app.food.ProcessingState
import app.food.RecognizeImageSuspend
import app.food.SuccessState
import com.ixtevel.android.util.DeviceIdProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class FoodCaptureViewModel @Inject constructor(
    private val recognizeService: FoodRecognizeService,
    val repository: FoodLogRepository,
    private val deviceIdProvider: DeviceIdProvider
) : ViewModel() {

    val logTag = "FoodCaptureViewModel"

    /**
     * Starts at FinishedState.INSTANCE before any photo is taken.
     */
    val analysisState = MutableStateFlow<ProcessingState>(FinishedState.INSTANCE)
    val state = analysisState.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()

    private val _result = MutableStateFlow<FoodRecognizeResult?>(null)
    /**
     * Exposed as the MutableStateFlow itself, not a read-only view.
     */
    val result = _result

    val statusText = MutableStateFlow("准备中...")
    val statusMessage = statusText.asStateFlow()

    val loading = MutableStateFlow(false)
    val isLoading = loading.asStateFlow()

    /** The photo being recognised; null before one is taken. */
    val imageUri = MutableStateFlow<Uri?>(null)

    /** Set once an entry from this screen is in the log. */
    val entrySaved = MutableStateFlow(false)

    /** Uploads and recognises the photo; progress messages move analysisState along. */
    fun onPhotoCaptured(uri: Uri) {
        imageUri.value = uri
        loading.value = true
        viewModelScope.launch {
            val outcome = withContext(Dispatchers.IO) {
                // deviceIdProvider.getDeviceId() is also called inside this block, so it runs on
                // the IO thread.
                RecognizeImageSuspend(recognizeService, FoodCaptureCallback(1, this@FoodCaptureViewModel), uri, deviceIdProvider.getDeviceId())
            }
            // On success, the recognised result goes to both result and analysisState; on failure,
            // a null message becomes an empty string.
            outcome.onSuccess {
                _result.value = it
                analysisState.value = SuccessState(it)
            }.onFailure {
                // The server's low-confidence answer comes back as AppException with its message.
                analysisState.value = if (it is AppException) LowConfidenceState(it.message ?: "") else ErrorState(it.message ?: "")
            }
            // Runs after either branch, back on the main thread that viewModelScope uses.
            loading.value = false
        }
    }
}
