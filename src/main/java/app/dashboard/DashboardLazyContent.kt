/*
 * One Function1 object serves as the lazy-content builder for two screens. The two public
 * constructors fix variant to 0 or 1 and pack their typed arguments into untyped fields. invoke
 * then casts the receiver and those fields back according to variant. The constructor that sets
 * variant must therefore match the scope invoke receives, or a ClassCastException follows.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixtevel.android.ui.dashboard.DashboardViewModel
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import app.settings.ui.AccountSettingsItemContent
import app.history.HistoryItemRenderer
import app.account.AccountSettingsItem
import app.food.LambdaDispatcher
import app.lists.IndexedKeyLambda

/**
 * Builds lazy content for two screens: variant 0 fills the dashboard widget grid,
 * variant 1 fills the account settings list.
 */
class DashboardLazyContent : Function1<Any, Unit> {
    /**
     * Only 0 selects the grid branch. Every other value, including the 1 set by the account
     * constructor, takes the list branch.
     */
    val variant: Int
    val uiState: State<*>
    /**
     * For variant 0 this holds a DashboardViewModel. For variant 1 it holds the
     * AccountSettingsItem, and the view model goes into extra instead.
     */
    val viewModel: Any
    val context: Context
    /**
     * This is a (WidgetType) -> Unit for variant 0 and a MutableState<Boolean> for variant 1.
     */
    val callback: Any
    val onSelect: () -> Unit
    val onDismiss: () -> Unit
    /**
     * This is a () -> Unit for variant 0 and an AccountSettingsViewModel for variant 1.
     */
    val extra: Any
    val visibleState: MutableState<Boolean>

    /**
     * Private, so every instance is made through a public constructor that pairs the variant with
     * field types it fits.
     */
    private constructor(
        variant: Int,
        uiState: State<*>,
        viewModel: Any,
        context: Context,
        callback: Any,
        onSelect: () -> Unit,
        onDismiss: () -> Unit,
        extra: Any,
        visibleState: MutableState<Boolean>
    ) {
        this.variant = variant
        this.uiState = uiState
        this.viewModel = viewModel
        this.context = context
        this.callback = callback
        this.onSelect = onSelect
        this.onDismiss = onDismiss
        this.extra = extra
        this.visibleState = visibleState
    }

    constructor(
        uiState: State<DashboardUiState>, viewModel: DashboardViewModel,
        context: Context, callback: (WidgetType) -> Unit,
        onSelect: () -> Unit, onDismiss: () -> Unit,
        extra: () -> Unit, visibleState: MutableState<Boolean>
    ) : this(
        variant = 0,
        uiState = uiState,
        viewModel = viewModel,
        context = context,
        callback = callback,
        onSelect = onSelect,
        onDismiss = onDismiss,
        extra = extra,
        visibleState = visibleState
    )

    /**
     * Note the swap: item is stored in the viewModel field and viewModel in extra. The list branch
     * casts them back under that arrangement.
     */
    constructor(
        context: Context, visibleState: MutableState<Boolean>,
        callback: MutableState<Boolean>, uiState: State<*>,
        viewModel: AccountSettingsViewModel, item: AccountSettingsItem,
        onSelect: () -> Unit, onDismiss: () -> Unit
    ) : this(
        variant = 1,
        uiState = uiState,
        viewModel = item,
        context = context,
        callback = callback,
        onSelect = onSelect,
        onDismiss = onDismiss,
        extra = viewModel,
        visibleState = visibleState
    )

    /**
     * The receiver must be a LazyGridScope for variant 0 and a LazyListScope for any other
     * variant.
     */
    override fun invoke(receiver: Any) {
        when (variant) {
            0 -> {
                val scope = receiver as LazyGridScope
                // The filter and sort below read the current uiState value each time invoke runs.
                val s = uiState
                // Only visible widgets are shown, in sorted order
                val widgets = (s.value as DashboardUiState).config.widgets
                    .filter { it.visible }.sortedWith(ValueComparator())
                // The count is the filtered size, so 5 configured widgets with 2 hidden give
                // indices 0 to 2. No span lambda is passed. The key and content-type helpers and
                // each item's content all receive the same filtered, sorted list, so an index
                // refers to the same widget in all of them.
                scope.items(
                    widgets.size,
                    IndexedKeyLambda(1, LambdaDispatcher(6), widgets),
                    null,
                    IndexedListMapper(widgets, 0, NoOpLambda.INSTANCE)
                ) { index ->
                    DashboardGridItemContent(widgets,
                        viewModel as DashboardViewModel,
                        context,
                        callback as (WidgetType) -> Unit,
                        onSelect,
                        onDismiss,
                        extra as () -> Unit, s, visibleState, index)
                }
            }
            else -> {
                // Adds three single items, always in the same order.
                val it = receiver as LazyListScope
                    it.item {
                        // The first item passes the AccountSettingsItem and the
                        // MutableState<Boolean> stored in callback to HistoryItemRenderer.
                        HistoryItemRenderer(viewModel as AccountSettingsItem,
                            uiState,
                            visibleState,
                            callback as MutableState<Boolean>
                        )
                    }
                it.item {
                    // The second item passes uiState and the view model stored in extra to
                    // AccountSettingsItemContent.
                    AccountSettingsItemContent(uiState,
                        extra as AccountSettingsViewModel,
                        context
                    )
                }
                it.item {
                    // The third item passes onSelect, that view model and onDismiss to
                    // ScreenContentLambda.
                    ScreenContentLambda(onSelect,
                        extra as AccountSettingsViewModel,
                        onDismiss, 4
                    )
                }
            }
        }
    }
}
