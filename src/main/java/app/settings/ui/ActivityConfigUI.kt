package app.settings.ui

/**
 * Immutable row for one activity; use copy to toggle enabled.
 */
data class ActivityConfigUi(
    val id: String,
    val title: String,
    val description: String,
    val enabled: Boolean
)

typealias ActivityItem = ActivityConfigUi
