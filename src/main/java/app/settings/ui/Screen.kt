package app.settings.ui

/** Routes the settings list navigates to; device rows are relative to [Settings]. */
sealed class Screen(val route: String) {
    object Settings : Screen("settings")
    object Profile : Screen("settings/account")
    object Login : Screen("auth/login")
    object DeviceList : Screen("bluetooth_devices")
}
