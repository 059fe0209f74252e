/*
 * Adapts one object to two call shapes: an untyped four-argument function, as a composable lambda
 * block is called, and a typed composable call. It can therefore back both lazy list items and nav
 * host destinations. The untyped invoke passes the composer to composeWith and then runs the typed
 * invoke with the item scope and item. That call casts first, second and third by caseId, so the
 * creator must supply values matching the case or a ClassCastException follows.
 */
package ui.knowledge

import app.dashboard.ViewModelAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.support.BleDevice
import com.ixtevel.android.model.ContentBlock
import com.ixtevel.android.model.MuscleDetail
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel
import com.ixtevel.android.ui.settings.ThemePickerViewModel
import navhost.NavHostEntryContent
import app.settings.ui.DeviceListItem
import app.settings.ui.ThemeCard
import app.settings.theme.ThemeOption

/*
 * Item content shared by several lists and the nav host; caseId picks the item
 * and how first, second and third are read.
 */
class ComposeItemLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /** As a composable lambda's block: item scope and item, then the composer and flags. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = composeWith(p3) { invoke(p1, p2) }

    /**
     * Reads the item as a list index in cases 0 to 2 and as a back stack entry otherwise. Any
     * caseId other than 0, 1 or 2 falls to the nav host branch.
     */
    @Composable
    operator fun invoke(itemScope: Any?, item: Any?) {
        when (caseId) {
            0 -> {
                // Looks the block up by index, so an index past the end of first throws. second
                // supplies the muscle id and third the click callback.
                contentBlockView(
                    block = (first as List<ContentBlock>)[(item as Number).toInt()],
                    muscleId = (second as MuscleDetail).id,
                    onClick = third as Function1<ContentBlock, Unit>,
                )
                Unit
            }
            1 -> {
                // A device counts as connected when its address equals that of the device held in
                // third. When third holds null, null is compared against the item's address.
                DeviceListItem(
                    device = (first as List<BleDevice>)[(item as Number).toInt()],
                    isConnected =
                        ((third as State<BleDevice?>).value?.address ==
                            (
                                first as
                                    List<BleDevice>
                            )[(item as Number).toInt()]
                                .address),
                    onClick =
                        remember(second, (first as List<BleDevice>)[(item as Number).toInt()]) {
                            // Keyed on the view model and the device, remember keeps one click
                            // action across recompositions. It builds a new one when either key
                            // changes, so a reused row never acts on a previous device.
                            ViewModelAction(
                                5,
                                second as BluetoothDevicesViewModel,
                                (first as List<BleDevice>)[(item as Number).toInt()],
                            )
                        },
                )
                Unit
            }
            2 -> {
                // Selection compares whole options with ==, unlike the address-only check used for
                // devices.
                ThemeCard(
                    option = (first as List<ThemeOption>)[(item as Number).toInt()],
                    isSelected =
                        (
                            (
                                third as
                                    State<ThemeOption?>
                            ).value ==
                                (first as List<ThemeOption>)[(item as Number).toInt()]
                        ),
                    onClick =
                        remember(second, (first as List<ThemeOption>)[(item as Number).toInt()]) {
                            ViewModelAction(
                                6,
                                second as ThemePickerViewModel,
                                (first as List<ThemeOption>)[(item as Number).toInt()],
                            )
                        },
                )
                Unit
            }
            else -> {
                val savedStateHandleSaveableStateHolder = first as SaveableStateHolder
                val scope = itemScope as AnimatedContentScope
                val entry = item as NavBackStackEntry?
                val isBackNav = second as MutableState<Boolean>
                val backStack = third as State<List<NavBackStackEntry>>
                // On back navigation the given entry is used as is. Otherwise it is used only
                // while the back stack still holds an equal entry, so an entry already removed
                // renders nothing.
                val lastEntry: NavBackStackEntry? =
                    if (isBackNav.value) {
                        entry
                    } else {
                        backStack.value.lastOrNull { it == entry }
                    }
                lastEntry?.let { e ->
                    val navEntry = e
                    // Provides the entry's owners and the shared saveable state holder before
                    // NavHostEntryContent runs with the entry and the animated content scope.
                    navEntry.LocalOwnersProvider(saveableStateHolder = savedStateHandleSaveableStateHolder) {
                        NavHostEntryContent(navEntry, scope)
                    }
                }
                Unit
            }
        }
    }
}
