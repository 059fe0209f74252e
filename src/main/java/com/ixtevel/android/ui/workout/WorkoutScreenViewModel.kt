/*
 * Exposes the list of enabled workout activities from the stored preferences, together with the
 * theme flow. A single collector launched at creation writes each preferences emission into
 * workoutsState through ActivityConfigCollector.
 */
package com.ixtevel.android.ui.workout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserPreferences
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.theme.ThemeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.workout.ActivityConfigCollector
import javax.inject.Inject

@HiltViewModel
class WorkoutScreenViewModel @Inject constructor(
    val preferencesManager: UserPreferences,
    themeManager: ThemeManager
) : ViewModel() {

    /**
     * Empty until the preferences flow emits; each emission replaces the whole list of enabled
     * activities (ActivityConfigCollector writes it).
     */
    @JvmField val workoutsState = MutableStateFlow<List<WorkoutActivity>>(emptyList())
    /**
     * The theme manager's flow passed through unchanged.
     */
    val themeStateFlow = themeManager.themeFlow

    init {
        viewModelScope.launch {
            // The collector receives this view model so it can write workoutsState.
            preferencesManager.preferencesFlow.collect(ActivityConfigCollector(this@WorkoutScreenViewModel))
        }
    }
}
