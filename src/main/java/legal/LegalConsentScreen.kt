/*
 * Builds the app's root scaffold: a four-tab bottom bar over a NavHost whose start route depends
 * on the recorded consent version. Routes, transitions and the bar come from shared builders. The
 * graph builder gets the consent manager, nav controller, context and auth manager, so the consent
 * screens and other routes can act on them.
 */
@file:JvmName("LegalConsentScreen")

package legal

import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.auth.ui.NavGraphRoutes
import app.food.LambdaDispatcher
import app.navigation.BottomBarContent
import app.navigation.DashboardRoute
import app.navigation.HistoryRoute
import app.navigation.SettingsRoute
import app.navigation.WorkoutRoute
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.legal.MivaTroManager

/**
 * The app's root: the bottom bar over the navigation graph. The graph starts on the consent screen
 * until consent version 2 is accepted, then on the dashboard.
 */
@Composable
@JvmName("Content")
fun AppNavigation(mivaTroManager: MivaTroManager, authManager: AuthManager) {
    val navController = rememberNavController()
    val context = LocalContext.current
    // Passed to BottomBarContent as its visibility state; starts as true.
    val bottomBarVisible = remember { mutableStateOf(true) }
    // For example, an acceptedVersion of 0 or 1 starts on legal/consent, and 2 or higher starts on
    // the dashboard's route.
    val start = if (mivaTroManager.acceptedVersion >= 2) DashboardRoute.INSTANCE.route else "legal/consent"
    // The tabs reach the bottom bar in this order.
    val tabs = listOf(DashboardRoute.INSTANCE, WorkoutRoute.INSTANCE, HistoryRoute.INSTANCE, SettingsRoute.INSTANCE)
    Scaffold(bottomBar = { BottomBarContent(navController, tabs, bottomBarVisible) }) { padding ->
        NavHost(
            navController,
            start,
            Modifier.padding(padding),
            enterTransition = { (LambdaDispatcher(0)(this) as ContentTransform).targetContentEnter },
            exitTransition = { (LambdaDispatcher(0)(this) as ContentTransform).initialContentExit },
            builder = NavGraphRoutes(2, mivaTroManager, navController, context, authManager)
        )
    }
}
