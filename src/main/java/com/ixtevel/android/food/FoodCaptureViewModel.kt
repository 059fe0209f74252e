package com.ixtevel.android.food

import androidx.lifecycle.ViewModel
import app.food.FinishedState
import com.ixtevel.android.util.DeviceIdProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the food capture screen state. Each mutable flow is exposed only as a read-only StateFlow.
 */
@HiltViewModel
class FoodCaptureViewModel @Inject constructor(
    private val recognizeService: FoodRecognizeService,
    private val foodLogRepository: FoodLogRepository,
    private val deviceIdProvider: DeviceIdProvider
) : ViewModel() {

    private val TAG = "FoodCaptureViewModel"

    /**
     * Starts in FinishedState, not in a loading state.
     */
    private val _state = MutableStateFlow(FinishedState)
    val state = _state.asStateFlow()

    /**
     * null means there is no error to show.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error = _error.asStateFlow()

    /**
     * null until a recognition result is set.
     */
    private val _result = MutableStateFlow<FoodRecognizeResult?>(null)
    val result = _result.asStateFlow()

    private val _statusMessage = MutableStateFlow("准备中...")
    val statusMessage = _statusMessage.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()
}
