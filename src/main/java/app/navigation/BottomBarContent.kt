/*
 * Draws the bottom navigation bar only while the current destination, or a parent graph of it,
 * matches a tab route. Visibility comes from a shared MutableState that BottomBarEffect sets back
 * to true on each route change, and only the settings route lets that state hide the bar. Hiding
 * fades the bar and slides it down by its last measured height through a graphics layer, so layout
 * is unchanged.
 */
package app.navigation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

@Composable
fun BottomBarContent(
    navController: NavController,
    items: List<NavItem>,
    visibleState: MutableState<Boolean>
) {
    // Starts as null until the flow emits, so on first composition no tab matches and nothing is
    // drawn.
    val state by navController.currentBackStackEntryFlow.collectAsState(null)
    val route = state?.destination?.route

    // Keyed on route, so the effect reruns once per route change, including the first, and any
    // hide request left from the previous screen is cleared.
    LaunchedEffect(route) {
        BottomBarEffect(route, visibleState)
    }
    val shouldShow = items.any { item ->
        state?.destination?.let { dest ->
            dest.hierarchy.any { it.route == item.route }
        } ?: false
    }
    if (shouldShow) {
        val isSettings = route == SettingsRoute.INSTANCE.route
        // Outside the settings route the flag is ignored, so for example visibleState false on a
        // tab route still yields a fully shown bar.
        val targetVisible = if (isSettings) visibleState.value else true
        val density = LocalDensity.current
        val lastMeasuredHeightPx = remember { mutableStateOf(0f) }
        val fallbackHiddenOffsetPx = with(density) { 200.dp.toPx() }

        val alpha = animateFloatAsState(
            targetValue = if (targetVisible) 1f else 0f,
            animationSpec = tween(180),
            label = "tabbar-alpha"
        )

        // Worked example: a bar measured at 220 px slides from 0 to 220 px over 180 ms; before any
        // measurement, 200 dp at density 2 gives a 400 px offset.
        val translateY = animateFloatAsState(
            targetValue = if (targetVisible) {
                0f  // Fully visible
            } else {
                // Use measured height if available, otherwise use fallback
                if (lastMeasuredHeightPx.value > 0f) {
                    lastMeasuredHeightPx.value
                } else {
                    fallbackHiddenOffsetPx
                }
            },
            animationSpec = tween(180),
            label = "tabbar-translateY"
        )

        // onSizeChanged sits before graphicsLayer, and translation only moves drawing, so the
        // measured height is the untranslated bar height and the bar's layout space stays reserved
        // while hidden.
        val barModifier = Modifier
            .onSizeChanged {
                lastMeasuredHeightPx.value = it.height.toFloat()
            }
            .graphicsLayer {
                this.alpha = alpha.value
                this.translationY = translateY.value
            }

        Box(
            modifier = barModifier,
            contentAlignment = Alignment.TopStart
        ) {
            NavigationBar {
                BottomBarItems(items, state?.destination, navController)
            }
        }
    }
}

/** Run on each destination change: the bar shows again on the new destination. */
fun BottomBarEffect(route: String?, visibleState: MutableState<Boolean>) {
    visibleState.value = true
}

/**
 * One bar item per tab; a tap switches tabs with the root-clearing options (NavRouteHandler 0).
 * The same bar as ScreenContentLambda kind 3, which comes in with MultiActionLambda.
 */
@Composable
fun RowScope.BottomBarItems(items: List<NavItem>, destination: NavDestination?, navController: NavController) {
    // Selection checks the whole hierarchy, so an item whose route names a parent graph stays
    // selected on any child destination of that graph.
    items.forEach { item ->
        NavigationBarItem(
            selected = destination?.hierarchy?.any { it.route == item.route } == true,
            onClick = { navController.navigate(item.route, NavRouteHandler(navController, 0)) },
            icon = { NavItemContent(item, 0)() },
            label = { NavItemContent(item, 1)() }
        )
    }
}
