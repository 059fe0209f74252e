package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import com.ixtevel.android.logging.CLSLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import settings.FeedbackFormState

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    val logger: CLSLogger
) : ViewModel() {
    /**
     * Begins from FeedbackFormState.initial, and screens read it through formState, which FeedbackAction also sets.
     */
    private val _formState = MutableStateFlow(FeedbackFormState.initial)
    val formState: MutableStateFlow<FeedbackFormState> = _formState

}
