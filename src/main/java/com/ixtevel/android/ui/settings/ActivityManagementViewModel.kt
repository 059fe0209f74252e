/*
 * Holds an editable list of activity configs for a management screen, built once in init from the
 * stored configs, plus a flag raised when the last enabled activity would be switched off.
 * toggleActivity changes the in-memory list first, then calls loadActivities, which writes the
 * whole list to the preferences and syncs the profile. Moving items and closing the dialog go
 * through ItemMoveAction and ActivityManagementActions, which reach the flows through the mutable
 * accessors.
 */
package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.sync.ProfileSyncService
import com.ixtevel.android.theme.ThemeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.data.UserPreferences
import app.settings.ui.ActivityConfigUi
import app.settings.ui.ActivityManagementActions
import app.settings.ui.ItemMoveAction
import com.ixtevel.android.model.ActivityConfig

@HiltViewModel
class ActivityManagementViewModel @Inject constructor(
    val preferencesManager: UserPreferences,
    val profileSyncService: ProfileSyncService,
    themeManager: ThemeManager
) : ViewModel() {
    private val _activities = MutableStateFlow<List<ActivityConfigUi>>(emptyList())
    val activities: StateFlow<List<ActivityConfigUi>> = _activities
    val mutableActivities get() = _activities

    private val _selectionMode = MutableStateFlow(false)
    val selectionMode: StateFlow<Boolean> = _selectionMode
    @JvmField val mutableSelectionMode = _selectionMode

    val theme = themeManager.themeFlow

    init {
        viewModelScope.launch {
            // Configs whose activity is null are dropped here, so they are also absent from what
            // loadActivities later saves.
            _activities.value = preferencesManager.getActivityConfigs().mapNotNull { config ->
                config.activity?.let { ActivityConfigUi(config.id, it.displayName, it.description, config.enabled) }
            }
        }
    }

    fun loadActivities() {
        viewModelScope.launch {
            // Saves from the in-memory list, so the order and enabled flags held in _activities
            // are what get stored before the profile sync runs.
            preferencesManager.saveActivityConfigs(_activities.value.map { ActivityConfig(it.id, it.enabled) })
            profileSyncService.syncProfile()
        }
    }

    fun toggleActivity(id: String) {
        val current = _activities.value
        val enabledCount = current.count { it.enabled }
        val activity = current.find { it.id == id } ?: return

        // Cannot disable the last enabled activity
        if (activity.enabled && enabledCount <= 1) {
            // The flag is raised and the list is left as it is. For example, with only B enabled,
            // toggleActivity(B) sets selectionMode and changes nothing else.
            _selectionMode.value = true
            return
        }

        _activities.value = current.map {
            if (it.id == id) it.copy(enabled = !it.enabled) else it
        }

        // Persist (fire-and-forget)
        loadActivities()
    }

    fun moveActivityUp(item: ActivityConfigUi) = ItemMoveAction(this, item, 1).invoke()

    fun moveActivityDown(item: ActivityConfigUi) = ItemMoveAction(this, item, 2).invoke()

    /** Closes the last-activity dialog. */
    fun onTabSelected(tab: Int) {
        ActivityManagementActions(this, tab).invoke()
    }

    /** Closes the last-activity dialog. */
    fun clearSelectedActivities() {
        ActivityManagementActions(this, 1).invoke()
    }
}
