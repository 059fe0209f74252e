/*
 * Holds the full widget list that the dashboard grid filters and sorts before display.
 */
package app.dashboard

data class DashboardConfig(
    val widgets: List<DashboardWidget>
)
