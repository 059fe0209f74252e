package helpers

import app.dashboard.DashboardConfig
import app.dashboard.DashboardWidget
import app.dashboard.WidgetType

object BackHandlerHelper {
    /** Every widget type, shown, in the enum's order. */
    fun defaultDashboardConfig() = DashboardConfig(WidgetType.allTypes.mapIndexed { index, type -> DashboardWidget(type, index) })
}
