/*
 * Serves as one callback type whose id picks a navigation action, so the same class is passed both
 * as a NavOptionsBuilder configurator and as a route handler. Ids 0 and 2 configure options that
 * clear the whole back stack. Id 1 opens its route, using id 2's options only for the
 * account-settings start tab. Other ids navigate to a route built from the String argument, and
 * ids 5 and 7 first pop the current entry.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class NavRouteHandler(
    private val navController: NavController,
    private val id: Int,
) : (Any?) -> Unit {
    /**
     * The argument's type must match the id: NavOptionsBuilder for 0 and 2, String for every other
     * id; any other value, null included, makes the cast throw ClassCastException.
     */
    override fun invoke(it: Any?) {
        when (id) {

            0 -> {
                val cmd = it as NavOptionsBuilder

                cmd.apply {
                    // Popping up to the graph's own id inclusively empties the back stack, so the
                    // tab becomes the only entry; launchSingleTop avoids a duplicate copy on top,
                    // and restoreState brings back saved state for the destination.
                    popUpTo (
                        navController.graph.id
                    ) {
                        inclusive = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
            }

            1 -> {
                val cmd = it as String
                // Only the start tab route is opened with id 2's stack-clearing options; any other
                // route is pushed on top of the current stack.
                if (cmd == AccountSettingsState.startTab.route) {
                    navController.navigate(cmd, NavRouteHandler(navController, 2))
                }
                else navController.navigate(cmd)
            }

            2 -> {
                val cmd = it as NavOptionsBuilder

                cmd.apply {
                    popUpTo (
                        navController.graph.id
                    ) {
                        inclusive = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
            }
            3 -> {
                val cmd = it as String
                navController.navigate(cmd)
            }
            4 -> {
                val cmd = it as String
                navController.navigate(cmd)
            }
            5 -> {
                val cmd = it as String
                // Popping first replaces the current entry, e.g. id 5 with "42" leaves
                // history/detail/42 where the previous screen was instead of stacking on it.
                navController.popBackStack()
                navController.navigate("history/detail/$cmd")
            }
            6 -> {
                val cmd = it as String
                navController.navigate("knowledge/exercise_detail/$cmd")
            }
            7 -> {
                val cmd = it as String
                navController.popBackStack()
                navController.navigate("history/detail/$cmd")
            }
            8 -> {
                val cmd = it as String
                navController.navigate("knowledge/exercise_detail/$cmd")
            }
            9 -> {
                val cmd = it as String
                navController.navigate("history/detail/$cmd")
            }
            10 -> {
                val cmd = it as String
                navController.navigate("knowledge/muscle_detail/$cmd")
            }

            11 -> {
                val cmd = it as String
                navController.navigate("knowledge/exercise_detail/$cmd")
            }

            12 -> {
                val cmd = it as String
                navController.navigate("knowledge/exercise_detail/$cmd")
            }
            13 -> {
                val cmd = it as String
                navController.navigate("knowledge/exercise_detail/$cmd")
            }
            14 -> {
                val cmd = it as String
                navController.navigate("knowledge/muscle_detail/$cmd")
            }
            15 -> {
                val cmd = it as String
                navController.navigate("history/share_preview/$cmd")
            }

            else -> {
                val cmd = it as String
                navController.navigate(cmd)
            }
        }
    }
}
