package com.ixtevel.android.theme

import android.util.Log
import com.ixtevel.android.sync.ProfileSyncService
import javax.inject.Inject
import javax.inject.Singleton
import app.data.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import app.settings.theme.ThemeOption

/**
 * Theme Manager - Manages app theme preferences with server synchronization
 *
 * Responsibilities:
 * - Load theme from local storage
 * - Save theme selection to local storage
 * - Sync theme preference to server
 * - Emit theme changes via StateFlow
 */
@Singleton
class ThemeManager @Inject constructor(
    private val preferencesManager: UserPreferences,
    private val profileSyncService: ProfileSyncService
) {
    /**
     * The theme stays DEFAULT until initialize() runs, so early collectors may see DEFAULT first.
     */
    private val _theme = MutableStateFlow(ThemeOption.DEFAULT)
    val theme: StateFlow<ThemeOption> = _theme.asStateFlow()
    val themeFlow: StateFlow<ThemeOption> get() = theme

    private val TAG = "ThemeManager"

    /**
     * Initialize theme manager - loads theme from storage
     */
    suspend fun initialize() {
        // This reads only the current stored value and does not follow later changes to storage.
        val savedTheme = preferencesManager.themeFlow.first()
        // Unknown or stale keys fall back to DEFAULT instead of failing.
        val themeOption = ThemeOption.fromKey(savedTheme) ?: ThemeOption.DEFAULT
        _theme.value = themeOption
        Log.d(TAG, "Initialized with theme: ${themeOption.label}")
    }

    /**
     * Set theme option and sync to server
     */
    suspend fun setTheme(option: ThemeOption, syncToServer: Boolean = true) {
        // Choosing the current theme again neither rewrites storage nor syncs to the server.
        if (_theme.value == option) {
            Log.d(TAG, "Theme already set to ${option.label}, skipping")
            return
        }

        // The flow updates before storage so the UI switches at once. The server sync runs last,
        // and its failure never undoes the local change.
        _theme.value = option
        preferencesManager.setTheme(option.key)
        Log.d(TAG, "Set theme to: ${option.label}")

        if (syncToServer) {
            syncThemeToServer()
        }
    }

    /**
     * Sync theme preference to server
     */
    private suspend fun syncThemeToServer() {
        // Failures are logged and swallowed, so setTheme never throws because of a failed sync.
        try {
            val preferences = mapOf("theme" to _theme.value.key)
            val result = profileSyncService.updatePreferences(preferences)

            if (result.isSuccess) {
                Log.d(TAG, "Synced theme to server: ${_theme.value.key}")
            } else {
                Log.e(TAG, "Failed to sync theme to server: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to sync theme to server", e)
        }
    }
}
