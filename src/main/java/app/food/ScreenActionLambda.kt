/*
 * Serves as one Function1 for many unrelated UI callbacks, selected by the constructor integer n,
 * with receiver, state and the invoke argument cast to whatever that branch needs. A caller must
 * pair each n with the matching receiver, state and argument types; a mismatch surfaces only when
 * invoked, as a ClassCastException. Branches include event handlers that call a view model and
 * reset a MutableState, lazy list and grid builders that register items with composable lambdas, a
 * map view lifecycle binding, a graphics layer update and a pager scroll. Any n outside 0 to 13
 * runs the final branch.
 */
package app.food

import android.net.Uri
import android.os.Handler
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.amap.api.maps2d.MapView
import com.ixtevel.android.food.FoodCaptureViewModel
import com.ixtevel.android.food.FoodLogListViewModel
import com.ixtevel.android.model.MuscleCategory
import com.ixtevel.android.model.MuscleDetail
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import com.ixtevel.android.ui.settings.ActivityManageViewModel
import com.ixtevel.android.ui.settings.RestReminderViewModel
import com.ixtevel.android.ui.settings.ThemePickerViewModel

import app.coroutines.ItemHolder
import app.dashboard.IndexedListMapper
import app.history.IndexedListAccessor
import app.history.ListItemContent
import app.history.LazyItemRenderer
import app.lists.ItemKeyFactory
import app.maps.MapViewDisposable
import app.settings.theme.ThemeOption
import app.settings.ui.ActivityManageUiState
import app.settings.ui.NullLambda
import app.settings.ui.RestReminderUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.knowledge.ComposableLambdaHolder
import ui.knowledge.ComposableLambdas
import ui.knowledge.ComposeItemLambda
import ui.knowledge.LazyItemLambda
import ui.knowledge.PlaceholderLambda
import ui.knowledge.ScreenLambdas
import ui.knowledge.SectionLambda
import ui.knowledge.composableAs
import ui.workout.ActivitySelectionUiState
import ui.workout.IndexedNoopLambda

// Callbacks of several screens in one class; [n] selects which one runs.
class ScreenActionLambda(private val n: Int, private val receiver: Any?, private val state: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (n) {
            // Calls onPhotoCaptured only when p1 is true and the held Uri is non-null; otherwise
            // nothing happens.
            0 -> {
                val vm = receiver as FoodCaptureViewModel
                val uri = (state as MutableState<Uri?>).value
                if (p1 as Boolean && uri != null) {
                    vm.onPhotoCaptured(uri)
                }
                Unit
            }

            // Saves the edited entry first, then clears the held entry to null.
            1 -> {
                val vm = receiver as FoodLogListViewModel
                val state = state as MutableState<FoodEntry?>
                val entry = p1 as FoodEntry
                vm.updateEntry(entry)
                state.value = null
                Unit
            }

            // Cancels the Runnable if still queued on the handler; the void call makes this branch
            // return Unit.
            2 -> (receiver as Handler).removeCallbacks(state as Runnable)
            // Converts the measured width from pixels to dp with the receiver density; a width of
            // 300 px at density 2.0 stores 150.0.
            3 -> {
                (state as MutableFloatState).floatValue = with(receiver as Density) { (p1 as LayoutCoordinates).size.width.toDp().value }
                Unit
            }
            // Adds one item per list element, then a single footer item after them.
            4 -> {
                val list = receiver as List<*>
                val onClick = state as Function1<Any?, Unit>
                (p1 as LazyListScope).apply {
                    // Item keys are null, so items are identified by position; each element's
                    // content is rendered by LazyItemLambda with onClick.
                    items(list.size, null, IndexedListMapper(list, 2, PlaceholderLambda.ONE), composableAs(composableLambdaInstance(-632812321, true, LazyItemLambda(list, 1, onClick))))
                    item(content = composableAs(ComposableLambdas.footerLambda))
                }
                Unit
            }

            // Builds a header item for the detail, then for each section a title item followed by
            // its blocks, then one trailing item; a section with no blocks adds only its title.
            5 -> {
                val detail = receiver as MuscleDetail
                val onClick = state as Function1<Any?, Unit>
                (p1 as LazyListScope).apply {
                    item(content = composableAs(composableLambdaInstance(-539615935, true, ListItemContent(detail, 2))))
                    detail.sections.forEach { section ->
                        item(content = composableAs(composableLambdaInstance(2007302666, true, SectionLambda(section))))
                        val blocks = section.blocks
                        items(blocks.size, null, IndexedListMapper(blocks, 3, PlaceholderLambda.TWO), composableAs(composableLambdaInstance(-632812321, true, ComposeItemLambda(blocks, detail, onClick, 0))))
                    }
                    item(content = composableAs(ComposableLambdaHolder.bodyLambda))
                }
                Unit
            }

            6 -> {
                val groups = receiver as Map<MuscleCategory, List<*>>
                val onClick = state as Function1<Any?, Unit>
                (p1 as LazyListScope).apply {
                    // Groups appear in MuscleCategory declaration order, not map order, and a
                    // category absent from the map or with an empty list adds nothing; categories
                    // with 3 and 0 entries add a header, 3 items and a bottom item, 5 in all.
                    MuscleCategory.entries.forEach { category ->
                        val list = groups[category] ?: emptyList<Any?>()
                        if (list.isNotEmpty()) {
                            item(content = composableAs(composableLambdaInstance(-313232677, true, ListItemContent(category, 3))))
                            items(list.size, null, IndexedListMapper(list, 4, PlaceholderLambda.THREE), composableAs(composableLambdaInstance(-632812321, true, LazyItemLambda(list, 2, onClick))))
                            item(content = composableAs(ScreenLambdas.bottomLambda))
                        }
                    }
                }
                Unit
            }

            // Forwards only ON_RESUME and ON_PAUSE to the map view; every other lifecycle event is
            // ignored.
            7 -> {
                val owner = receiver as LifecycleOwner
                val mapView = state as MapView
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> mapView.onResume()
                        Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                        else -> Unit
                    }
                }
                owner.lifecycle.addObserver(observer)
                // Returns a MapViewDisposable built from the owner, observer and map view instead
                // of the Unit that the other branches return.
                MapViewDisposable(owner, observer, mapView, 0)
            }

            // Copies alpha from the receiver State and vertical offset from the state State each
            // time the layer block runs.
            8 -> {
                (p1 as GraphicsLayerScope).apply {
                    alpha = (receiver as State<Float>).value
                    translationY = (state as State<Float>).value
                }
                Unit
            }

            // Passes the new nickname to the view model, then sets the boolean state to false.
            9 -> {
                val vm = receiver as AccountSettingsViewModel
                val state = state as MutableState<Boolean>
                val name = p1 as String
                vm.updateNickname(name)
                state.value = false
                Unit
            }

            // Here receiver holds the UI state and state holds the view model, and items get keys
            // from ItemKeyFactory rather than null.
            10 -> {
                val activities = (receiver as State<ActivityManageUiState>).value.activities
                (p1 as LazyListScope).items(activities.size, ItemKeyFactory(3, ItemHolder(8), activities), IndexedListAccessor(activities, 1), composableAs(composableLambdaInstance(-1091073711, true, LazyItemRenderer(activities, state as ActivityManageViewModel, 2))))
                Unit
            }

            // Always stores the new switch value, but calls updateConfig only when enabling;
            // disabling changes just the local state.
            11 -> {
                val vm = receiver as RestReminderViewModel
                val state = state as MutableState<Boolean>
                val enabled = p1 as Boolean
                state.value = enabled
                if (enabled) vm.updateConfig(RestReminderUpdater(true, 0))
                Unit
            }

            // Lays out every ThemeOption in declaration order as grid items, giving each the view
            // model and the selected-theme state.
            12 -> {
                val vm = receiver as ThemePickerViewModel
                val state = state as State<ThemeOption>
                val themes = ThemeOption.values().toList()
                (p1 as LazyGridScope).items(themes.size, null, null, IndexedListMapper(themes, 6, NullLambda.nullFirst), composableAs(composableLambdaInstance(699646206, true, ComposeItemLambda(themes, vm, state, 2))))
                Unit
            }

            // Starts the page animation in the receiver scope and returns at once, before the
            // animation finishes.
            13 -> {
                val pagerState = state as PagerState
                val page = p1 as Int
                (receiver as CoroutineScope).launch { pagerState.animateScrollToPage(page) }
                Unit
            }

            else -> {
                // Runs for every n not matched above, including negative values, and lists the
                // enabled activities of the current UI state as grid items with keys from
                // ItemKeyFactory.
                val activities = (receiver as State<ActivitySelectionUiState>).value.enabledActivities
                val onClick = state as Function1<Any?, Unit>
                (p1 as LazyGridScope).items(activities.size, ItemKeyFactory(6, LambdaDispatcher(27), activities), null, IndexedListMapper(activities, 7, IndexedNoopLambda.ZERO as (Any?) -> Any?), composableAs(composableLambdaInstance(699646206, true, LazyItemLambda(activities, 3, onClick))))
                Unit
            }
        }
}
