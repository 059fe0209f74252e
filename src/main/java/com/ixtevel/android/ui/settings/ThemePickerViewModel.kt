package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import com.ixtevel.android.theme.ThemeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ThemePickerViewModel @Inject constructor(
    val themeManager: ThemeManager,
) : ViewModel() {
    /**
     * The same themeFlow as themeManager's, exposed for screens to observe.
     */
    val theme = themeManager.themeFlow
}
