package app.settings.ui

/**
 * Immutable row for one activity; use copy to toggle isEnabled.
 */
data class ActivityConfigUI(
    val id: String,
    val displayName: String,
    val description: String,
    val isEnabled: Boolean
)
