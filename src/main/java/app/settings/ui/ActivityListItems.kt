package app.settings.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixtevel.android.ui.settings.ActivityManagementViewModel

/** The fixed items of the activity management list (ActivityListContent). */
object HeaderItems {
    /** The hint card, then the "enabled" label. */
    val enabledHeader: @Composable LazyItemScope.() -> Unit = {
        Card(colors = CardDefaults.cardColors(containerColor = Color.White)) { ActivityManagementHint.instance(this) }
        EnabledLabel()
    }
    val disabledHeader: @Composable LazyItemScope.() -> Unit = { ActivityManagementNotEnabledLabel() }
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}

/** An enabled activity's row, movable among [allItems]; [accentColor] is a packed Color. */
@Suppress("UNCHECKED_CAST")
fun EnabledItemContent(
    accentColor: Long,
    viewModel: ActivityManagementViewModel,
    items: List<Any>,
    allItems: List<Any>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    ActivityListItemContent(index, items as List<ActivityItem>, viewModel, allItems as List<ActivityItem>, Color(accentColor.toULong()))
}

/** A disabled activity's row with its switch. */
fun DisabledItemContent(
    items: List<Any>,
    viewModel: ActivityManagementViewModel,
    accentColor: Long,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index] as ActivityItem
    ActivityConfigItem(item, { viewModel.toggleActivity(item.id) }, Color(accentColor.toULong()), false, Modifier)
}
