package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.share.ui.WorkoutSharePreviewScreen

/** Route history/share_preview/{sessionId}: the share preview of that session (its view model reads the id); back pops it. */
fun HistorySharePreviewContent(navController: NavController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    WorkoutSharePreviewScreen(onBack = { navController.popBackStack() })
}
