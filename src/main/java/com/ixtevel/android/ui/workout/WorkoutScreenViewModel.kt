package com.ixtevel.android.ui.workout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserPreferences
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.theme.ThemeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WorkoutScreenViewModel @Inject constructor(
    private val preferencesManager: UserPreferences,
    themeManager: ThemeManager
) : ViewModel() {

    /**
     * Empty until the preferences flow emits; each emission replaces the whole list.
     */
    private val _workoutsState = MutableStateFlow<List<WorkoutSession>>(emptyList())
    val workoutsState: StateFlow<List<WorkoutSession>> = _workoutsState
    /**
     * Exposes the ThemeManager flow as is, without holding its own copy.
     */
    val themeStateFlow = themeManager.themeFlow

    init {
        viewModelScope.launch {
            preferencesManager.workoutSessionsFlow.collect { list ->
                _workoutsState.value = list
            }
        }
    }
}
