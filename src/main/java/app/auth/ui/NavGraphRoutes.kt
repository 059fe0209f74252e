/*
 * Acts as a one-argument callback whose meaning depends on kind. For kinds 0 and 1 the argument is
 * an Activity, and a SocialLoginAction is passed to requireAgreement. For every other kind the
 * argument is a NavGraphBuilder, and the app's whole route table is registered on it. The four
 * untyped slots are cast only inside each branch, so slots of the wrong type fail with
 * ClassCastException when the callback is invoked, not when it is built. The private composable
 * helper adapts each compiled destination lambda to Navigation's composable call, and navArgument
 * turns LambdaDispatcher kinds into argument builders.
 */
package app.auth.ui

import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.food.LambdaDispatcher
import app.navigation.AppNavContent
import app.navigation.AppNavigationContent
import app.navigation.AuthRouteContent
import app.navigation.ConsentScreenContent
import app.navigation.DashboardRoute
import app.navigation.HistoryRoute
import app.navigation.HistorySharePreviewContent
import app.navigation.SettingsRoute
import app.navigation.WorkoutRoute
import kotlinx.coroutines.CoroutineScope
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.legal.MivaTroManager
import com.ixtevel.android.ui.auth.LoginViewModel

// kind 0 and 1: login actions that first require the agreement (first..fourth are the
// view model, agreement state, scope and animatable); any other kind: registers the
// navigation routes (first..fourth are the consent manager, nav controller, context and auth manager).
class NavGraphRoutes(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 does not log in directly: it builds SocialLoginAction with variant 1 and
                // hands it to requireAgreement together with the agreement state, coroutine scope
                // and alpha animatable.
                val viewModel = first as LoginViewModel
                // The cast to State<Boolean?> checks only State at runtime; a state that holds
                // another type fails later, when its value is read.
                val agreedToAgreement = second as State<Boolean?>
                val agreementCoroutineScope = third as CoroutineScope
                val agreementAlphaAnimatable = fourth as Animatable<Float, AnimationVector1D>
                // In the login kinds p1 must be an Activity; any other argument throws
                // ClassCastException here.
                val activity = p1 as Activity
                requireAgreement(
                    agreedToAgreement,
                    agreementCoroutineScope,
                    agreementAlphaAnimatable,
                    SocialLoginAction(viewModel, activity, 1)
                )
            }

            // Kind 1 differs from kind 0 only in giving variant 0 to SocialLoginAction, so kind
            // and variant numbers are crossed.
            1 -> {
                val viewModel = first as LoginViewModel
                val agreedToAgreement = second as State<Boolean?>
                val agreementCoroutineScope = third as CoroutineScope
                val agreementAlphaAnimatable = fourth as Animatable<Float, AnimationVector1D>
                val activity = p1 as Activity
                requireAgreement(
                    agreedToAgreement,
                    agreementCoroutineScope,
                    agreementAlphaAnimatable,
                    SocialLoginAction(viewModel, activity, 0)
                )
            }

            else -> {
                // consentManager and context are used only by the legal/consent destination and
                // authManager only by food/list; navController goes to every destination.
                val consentManager = first as MivaTroManager
                val navController = second as NavController
                val context = third as Context
                val authManager = fourth as AuthManager
                // Some routes come from the route objects' route properties and others are literal
                // strings, so navigate calls must use exactly these strings, with any placeholders
                // filled in.
                val builder = p1 as NavGraphBuilder
                // Apart from food/list, this is the only destination built with more than the nav
                // controller.
                builder.composable(
                    "legal/consent",
                    content = ConsentScreenContent(consentManager, navController, context)
                )
                // AppNavigationContent takes the controller plus a number; across this branch the
                // numbers 0 through 29 each appear exactly once, 18 here and 28 for WorkoutRoute.
                builder.composable(
                    DashboardRoute.INSTANCE.route,
                    content = AppNavigationContent(
                        navController,
                        18
                    )
                )
                builder.composable(
                    WorkoutRoute.INSTANCE.route,
                    content = AppNavigationContent(
                        navController,
                        28
                    )
                )
                // AppNavContent has its own separate numbering, and across this branch it uses 0
                // through 7, each once.
                builder.composable(
                    HistoryRoute.INSTANCE.route,
                    content = AppNavContent(navController, 4)
                )
                // {sessionId} is a path placeholder that the navArgument of the same name
                // configures through LambdaDispatcher kind 10, so the name in the braces and in
                // navArgument must match exactly; a navigate call must supply a value for that
                // segment.
                builder.composable(
                    "history/detail/{sessionId}",
                    arguments = listOf(
                        navArgument(
                            "sessionId",
                            LambdaDispatcher(10)
                        )
                    ),
                    content = AppNavContent(navController, 6)
                )
                // Uses the same {sessionId} placeholder as the detail route but builds its
                // argument with its own dispatcher kind, 11.
                builder.composable(
                    "history/share_preview/{sessionId}",
                    arguments = listOf(
                        navArgument(
                            "sessionId",
                            LambdaDispatcher(11)
                        )
                    ),
                    content = HistorySharePreviewContent(navController)
                )
                builder.composable(
                    SettingsRoute.INSTANCE.route,
                    content = AppNavContent(
                        navController,
                        7
                    )
                )
                // The literal settings/ routes, with auth/login among them, take
                // AppNavigationContent numbers 0 to 11 in listing order, and the webview route
                // takes 11.
                builder.composable(
                    "settings/activity_manage",
                    content = AppNavigationContent(navController, 0)
                )
                builder.composable(
                    "settings/theme_picker",
                    content = AppNavigationContent(navController, 1)
                )
                builder.composable(
                    "settings/bluetooth_devices",
                    content = AppNavigationContent(navController, 2)
                )
                builder.composable(
                    "auth/login",
                    content = AppNavigationContent(navController, 3)
                )
                builder.composable(
                    "settings/account",
                    content = AppNavigationContent(navController, 4)
                )
                builder.composable(
                    "settings/theme",
                    content = AppNavigationContent(navController, 5)
                )
                builder.composable(
                    "settings/delete_account",
                    content = AppNavigationContent(navController, 6)
                )
                builder.composable(
                    "settings/rest_reminder",
                    content = AppNavigationContent(navController, 7)
                )
                builder.composable(
                    "settings/activity_management",
                    content = AppNavigationContent(navController, 8)
                )
                builder.composable(
                    "settings/usage_guide",
                    content = AppNavigationContent(navController, 9)
                )
                builder.composable(
                    "settings/feedback",
                    content = AppNavigationContent(navController, 10)
                )
                // url and title follow ?, so they are query arguments, and Navigation lets a
                // navigate call omit them only if their builders (kinds 12 and 13) give a default
                // value or make them nullable.
                builder.composable(
                    "settings/webview?url={url}&title={title}",
                    arguments = listOf(
                        navArgument("url", LambdaDispatcher(12)),
                        navArgument("title", LambdaDispatcher(13))
                    ), content = AppNavigationContent(navController, 11)
                )
                // Workout routes take 12 onward in listing order up to workout/generic at 27; 18
                // is skipped because DashboardRoute already took it.
                builder.composable(
                    "workout/select",
                    content = AppNavigationContent(navController, 12)
                )
                builder.composable(
                    "workout/outdoor_run",
                    content = AppNavigationContent(navController, 13)
                )
                builder.composable(
                    "workout/indoor_run",
                    content = AppNavigationContent(navController, 14)
                )
                builder.composable(
                    "workout/outdoor_walk",
                    content = AppNavigationContent(navController, 15)
                )
                builder.composable(
                    "workout/hiking",
                    content = AppNavigationContent(navController, 16)
                )
                builder.composable(
                    "workout/outdoor_cycle",
                    content = AppNavigationContent(navController, 17)
                )
                builder.composable(
                    "workout/indoor_cycle",
                    content = AppNavigationContent(navController, 19)
                )
                builder.composable(
                    "workout/pool_swimming",
                    content = AppNavigationContent(navController, 20)
                )
                builder.composable(
                    "workout/jump_rope",
                    content = AppNavigationContent(navController, 21)
                )
                builder.composable(
                    "workout/stairs",
                    content = AppNavigationContent(navController, 22)
                )
                builder.composable(
                    "workout/core_training",
                    content = AppNavigationContent(navController, 23)
                )
                builder.composable(
                    "workout/strength_training",
                    content = AppNavigationContent(navController, 24)
                )
                builder.composable(
                    "workout/yoga",
                    content = AppNavigationContent(navController, 25)
                )
                builder.composable(
                    "workout/meditation",
                    content = AppNavigationContent(navController, 26)
                )
                // activityRawValue, like muscleId and exerciseId below, is a required path
                // segment, so a navigate call must put a value after workout/generic/.
                builder.composable(
                    "workout/generic/{activityRawValue}",
                    arguments = listOf(
                        navArgument(
                            "activityRawValue",
                            LambdaDispatcher(14)
                        )
                    ),
                    content = AppNavigationContent(navController, 27)
                )
                // food/capture takes 29, the highest AppNavigationContent number in this branch.
                builder.composable(
                    "food/capture",
                    content = AppNavigationContent(
                        navController,
                        29
                    )
                )
                // food/list is the one destination built with AuthRouteContent rather than either
                // numbered content class.
                builder.composable(
                    "food/list",
                    content = AuthRouteContent(
                        navController,
                        authManager
                    )
                )
                // This second url/title pair has its own builders, kinds 15 and 16, instead of
                // reusing 12 and 13 from settings/webview.
                builder.composable(
                    "legal/consent/document?url={url}&title={title}",
                    arguments = listOf(
                        navArgument("url", LambdaDispatcher(15)),
                        navArgument("title", LambdaDispatcher(16))
                    ), content = AppNavContent(navController, 0)
                )
                // The knowledge routes use AppNavContent 1 and 2 for muscles and 3 and 5 for
                // exercises; 4 belongs to HistoryRoute.
                builder.composable(
                    "knowledge/muscle_list",
                    content = AppNavContent(navController, 1)
                )
                builder.composable(
                    "knowledge/muscle_detail/{muscleId}",
                    arguments = listOf(
                        navArgument(
                            "muscleId",
                            LambdaDispatcher(17)
                        )
                    ),
                    content = AppNavContent(navController, 2)
                )
                builder.composable(
                    "knowledge/exercise_list",
                    content = AppNavContent(navController, 3)
                )
                builder.composable(
                    "knowledge/exercise_detail/{exerciseId}",
                    arguments = listOf(
                        navArgument(
                            "exerciseId",
                            LambdaDispatcher(18)
                        )
                    ),
                    content = AppNavContent(navController, 5)
                )
            }
        }
    }
}

// The destination contents are compiled composable lambdas (Function4 of scope, entry, composer
// and changed flags): each route hands its entry to one of them.
private fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: Function4<Any?, Any?, Any?, Any?, Any?>,
) = composable(route, arguments) { entry -> content.invoke(this, entry, currentComposer, 0) }

// The argument builders are LambdaDispatcher kinds, each a Function1 of the NavArgumentBuilder.
private fun navArgument(name: String, builder: LambdaDispatcher) = androidx.navigation.navArgument(name) { builder(this) }
