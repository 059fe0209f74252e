package app.dashboard

/** One widget's place in the saved dashboard layout. */
data class DashboardWidget(
    val type: WidgetType,
    val order: Int,
    val isEnabled: Boolean = true,
    val isCollapsed: Boolean = false,
    val isLarge: Boolean = false
)
