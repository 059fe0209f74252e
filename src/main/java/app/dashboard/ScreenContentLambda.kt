/*
 * Renders one of five Compose UI fragments, chosen by an integer kind: dashboard menu items, the
 * history month header, the history day header, bottom navigation items, or an account danger
 * card. The three untyped slots mean something different for each kind, and callers must fill them
 * with the types the selected branch casts to. A mismatch throws ClassCastException during
 * composition. Click handlers are wrapped in remember, so the same callback object is reused
 * across recompositions and rebuilt only when one of its listed keys changes.
 */
package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.food.StateUpdateAction
import app.dashboard.DashboardActionCallback
import app.dashboard.StateResetCallback
import app.history.HistoryUiState
import app.history.MonthNavigationHeader
import app.history.MonthShiftAction
import app.history.MultiActionLambda
import app.history.SelectedDateHeader
import app.navigation.NavItem
import app.navigation.NavItemContent
import app.settings.ui.DangerCardContent
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import com.ixtevel.android.ui.dashboard.DashboardViewModel
import com.ixtevel.android.ui.history.HistoryViewModel
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import java.util.Calendar
import java.util.Date
import androidx.navigation.NavDestination
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy

/**
 * Composable content shared by several screens; [kind] selects which content is shown.
 */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : @Composable (Any?) -> Unit {

    /**
     * Builds the history month header. It stores dialogState in second and uiState in third, the
     * order branch 1 reads them in, and fixes kind to 1.
     */
    constructor(viewModel: HistoryViewModel, uiState: State<*>, dialogState: MutableState<*>) :
        this(viewModel, dialogState, uiState, 1)

    @Composable
    override fun invoke(receiver: Any?) {
        // Kinds 0 to 3 select specific screens; every other value, including negatives, falls
        // through to the danger card branch.
        when (kind) {
            0 -> {
                // Dashboard dropdown menu items
                val viewModel = first as DashboardViewModel
                val showMenu = second as MutableState<*>
                val showDialog = third as MutableState<*>
                // The edit callback is keyed on viewModel, so a different view model produces a
                // new callback. The add-widget callback below has no keys and keeps the instance
                // from the first composition.
                DropdownMenuItem(
                    text = { Text("Edit Dashboard") },
                    onClick = remember(viewModel) { DashboardActionCallback(viewModel, showMenu, 1) }
                )
                DropdownMenuItem(
                    text = { Text("Add Widget") },
                    onClick = remember { StateResetCallback(showMenu, showDialog, 0) }
                )
            }
            1 -> {
                // History month header
                val viewModel = first as HistoryViewModel
                // The header is rebuilt from the displayed month whenever the UI state value
                // changes.
                val selectedDate = ((third as State<*>).value as HistoryUiState).displayedMonth
                MonthNavigationHeader(
                    selectedDate,
                    remember(viewModel) { MonthShiftAction(viewModel, 0) },
                    remember(viewModel) { MonthShiftAction(viewModel, 1) },
                    remember { StateUpdateAction(second as MutableState<*>, 14) as () -> Unit }
                )
            }
            2 -> {
                // History day header
                val date = first as Date
                // Only the list's size reaches the header. A null or non-ArrayList value throws
                // here.
                val count = (second as ArrayList<*>).size
                // The cast accepts null, but the !! on the next line throws NullPointerException
                // when no calendar is supplied.
                val calendar = third as Calendar?
                SelectedDateHeader(date, count, calendar!!)
            }
            3 -> {
                // Bottom navigation bar items
                val scope = receiver as RowScope
                val currentDestination = second as NavDestination?
                val navController = third as NavController
                @Suppress("UNCHECKED_CAST")
                for (item in first as List<NavItem>) {
                    // An item is selected when the current destination, or any parent graph in its
                    // hierarchy, has the item's route. For example, a destination nested in a
                    // graph whose route equals item.route selects that item. With no current
                    // destination, no item is selected.
                    val selected = currentDestination != null &&
                        currentDestination.hierarchy.any { it.route == item.route }
                    // NavigationBarItem is a RowScope extension, so the receiver passed to invoke
                    // must be the row's scope or the cast above throws.
                    with(scope) {
                        // The click handler is remembered at each loop position and keyed on
                        // navController and item, so replacing or reordering items rebuilds it.
                        NavigationBarItem(
                            selected = selected,
                            onClick = remember(navController, item) { MultiActionLambda(4, navController, item) as () -> Unit },
                            icon = NavItemContent(item, 0),
                            label = NavItemContent(item, 1)
                        )
                    }
                }
            }
            else -> {
                // Account settings danger card
                @Suppress("UNCHECKED_CAST")
                val onFinished = third as () -> Unit
                val viewModel = second as AccountSettingsViewModel
                @Suppress("UNCHECKED_CAST")
                val cardAction = first as () -> Unit
                // The second card action is remembered with viewModel and onFinished as keys,
                // while cardAction is passed through unchanged; the card content gets Color.Red as
                // its colour.
                Card { DangerCardContent(cardAction, remember(viewModel, onFinished) { MultiActionLambda(8, viewModel, onFinished) } as () -> Unit, Color.Red) }
            }
        }
    }
}
