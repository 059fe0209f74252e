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
    private val preferencesManager: UserPreferences
) : ViewModel() {

    /**
     * Starts with an empty list and true; only userGender changes afterwards, through the profile
     * collector below.
     */
    private val _uiState = MutableStateFlow(ActivitySelectionUiState(emptyList(), true))
    val uiState: StateFlow<ActivitySelectionUiState> = _uiState.asStateFlow()

    init {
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
