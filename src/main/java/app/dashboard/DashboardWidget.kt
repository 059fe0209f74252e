package app.dashboard

/** One widget's place in the saved dashboard layout. */
data class DashboardWidget(
    val type: WidgetType,
    val order: Int,
    val isVisible: Boolean = true,
    val isCollapsed: Boolean = false,
    val isLarge: Boolean = false
) {
    /** Shown on the dashboard; the add-widget sheet offers the types with no such entry. */
    val isEnabled: Boolean get() = isVisible
}
