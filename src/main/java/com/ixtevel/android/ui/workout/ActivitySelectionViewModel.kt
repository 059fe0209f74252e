package com.ixtevel.android.ui.workout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.workout.ActivitySelectionUiState
import javax.inject.Inject

@HiltViewModel
class ActivitySelectionViewModel @Inject constructor(
    val preferencesManager: UserPreferences
) : ViewModel() {

    /**
     * Starts with an empty list and true; the settings collector below fills the list, the profile
     * collector userGender.
     */
    val _uiState = MutableStateFlow(ActivitySelectionUiState(emptyList(), true))
    val uiState: StateFlow<ActivitySelectionUiState> = _uiState.asStateFlow()

    init {
        // The enabled activities come from the stored settings; loading ends with the first value.
        viewModelScope.launch {
            preferencesManager.preferencesFlow.collect { settings ->
                _uiState.value = _uiState.value.copy(enabledActivities = settings.enabledActivities, isLoading = false)
            }
        }
        viewModelScope.launch {
            // A null profile sets userGender to null rather than keeping the old value.
            preferencesManager.userProfile.collect { profile ->
                _uiState.value = _uiState.value.copy(
                    userGender = profile?.gender
                )
            }
        }
    }
}
