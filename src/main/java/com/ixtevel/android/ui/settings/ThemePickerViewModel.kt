/*
 * Lets a theme picker read the current theme from ThemeManager's themeFlow and pick a new one.
 * setTheme is launched in the ViewModel's scope, so selectTheme returns at once.
 */
package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.theme.ThemeOption
import com.ixtevel.android.theme.ThemeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ThemePickerViewModel @Inject constructor(
    val themeManager: ThemeManager,
) : ViewModel() {
    val theme = themeManager.themeFlow

    /** Applies, saves and syncs the theme (ThemeManager.setTheme). */
    fun selectTheme(option: ThemeOption) {
        viewModelScope.launch { themeManager.setTheme(option) }
    }
}
