package app.navigation

/** Shell state the navigation handlers read: the tab that the dashboard's "start workout" opens as a tab switch. */
object AccountSettingsState {
    val startTab: NavItem = WorkoutRoute.INSTANCE
}
