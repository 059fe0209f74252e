/*
 * Keeps the workout activity configs in ActivityManageUiState and lets the user switch single
 * activities on or off. In init, preferencesFlow is collected through ActivityConfigCollector for
 * the ViewModel's lifetime. toggleActivity writes only to the preferences and never touches
 * uiState itself.
 */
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
import app.settings.ui.ActivityConfigCollector
import app.settings.ui.ActivityManageUiState
import com.ixtevel.android.model.WorkoutActivity

@HiltViewModel
class ActivityManageViewModel @Inject constructor(
    val preferencesManager: UserPreferences
) : ViewModel() {
    private val _uiState = MutableStateFlow(ActivityManageUiState(emptyList(), true))
    val uiState: StateFlow<ActivityManageUiState> = _uiState.asStateFlow()
    @JvmField val mutableUiState = _uiState

    init {
        viewModelScope.launch {
            preferencesManager.preferencesFlow.collect(ActivityConfigCollector(this@ActivityManageViewModel))
        }
    }

    /** Shows or hides one activity on the workout tab; the last one shown stays. */
    fun toggleActivity(activity: WorkoutActivity) {
        viewModelScope.launch {
            // Reads the configs afresh and flips only the one whose id equals the activity's
            // rawValue. An unmatched id leaves the list unchanged.
            val updated = preferencesManager.getActivityConfigs().map { if (it.id == activity.rawValue) it.copy(enabled = !it.enabled) else it }
            // Nothing is saved when the flip would leave no activity enabled. For example, when
            // only A is enabled, toggling A is a no-op.
            if (updated.any { it.enabled }) preferencesManager.saveActivityConfigs(updated)
        }
    }
}
