@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/** Draws a nav host entry: its composable destination's content in the entry's animation scope. */
@Composable
fun NavHostEntryContent(entry: NavBackStackEntry, scope: AnimatedContentScope) {
    val content = (entry.destination as ComposeNavigator.Destination).content
    content(scope, entry)
}
