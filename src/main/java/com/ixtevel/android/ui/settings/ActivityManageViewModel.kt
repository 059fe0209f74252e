package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.UserPreferences
import app.settings.ui.ActivityManageUiState

@HiltViewModel
class ActivityManageViewModel @Inject constructor(
    private val preferencesManager: UserPreferences
) : ViewModel() {
    /**
     * Starts with an empty list and the flag true. init replaces both at once with the saved
     * configs and false.
     */
    private val _uiState = MutableStateFlow(ActivityManageUiState(emptyList(), true))
    val uiState: StateFlow<ActivityManageUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            _uiState.value = ActivityManageUiState(preferencesManager.getActivityConfigs(), false)
        }
    }

}
