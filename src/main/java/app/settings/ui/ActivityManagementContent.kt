package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.ui.settings.ActivityManagementViewModel

/** White top bar with a title and a back arrow, as the settings screens show it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
    )
}

/** An icon in [tint] (a packed Color) while [active], light gray otherwise; for Java callers. */
@Composable
fun tintedIcon(image: ImageVector, description: String, tint: Long, active: Boolean) {
    Icon(image, description, tint = if (active) Color(tint.toULong()) else Color.LightGray)
}

/** Plain text in the theme's style; for Java callers. */
@Composable
fun plainText(text: String) = Text(text)

/**
 * The hint, then the enabled activities in their order, each movable among the enabled ones, then
 * the disabled ones.
 */
@Composable
fun ActivityManagementScreenContent(
    viewModel: ActivityManagementViewModel,
    accentColor: Color,
    activities: List<ActivityConfigUi>,
    paddingValues: PaddingValues,
) {
    val enabled = activities.filter { it.enabled }
    val disabled = activities.filterNot { it.enabled }
    LazyColumn(
        Modifier.fillMaxSize().padding(paddingValues),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = { ActivityListContent(accentColor.value.toLong(), viewModel, ArrayList<Any>(enabled), ArrayList<Any>(disabled))(this) },
    )
}

/** Row body of a disabled activity: title, description and its switch. */
@Composable
fun ColumnScope.ActivityConfigItemContent(item: ActivityConfigUi, onToggle: () -> Unit, trackColor: Color) =
    ActivityConfigItem(item, onToggle, trackColor)(this)

/** Row body of an enabled activity: title, description, move up and down (gray at the ends), switch. */
@Composable
fun ActivityConfigItemWithReorderContent(
    item: ActivityConfigUi,
    onCheckedChange: () -> Unit,
    accentColor: Color,
    onMoveUp: (() -> Unit)?,
    onMoveDown: (() -> Unit)?,
) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(item.title, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text(item.description, color = Color.Gray, fontSize = 13.sp)
        }
        IconButton({ onMoveUp?.invoke() }, enabled = onMoveUp != null) { MoveUpIconContent(accentColor.value.toLong(), onMoveUp).invoke(androidx.compose.runtime.currentComposer, 0) }
        IconButton({ onMoveDown?.invoke() }, enabled = onMoveDown != null) { MoveDownIconContent(accentColor.value.toLong(), onMoveDown).invoke(androidx.compose.runtime.currentComposer, 0) }
        Switch(
            checked = item.enabled,
            onCheckedChange = { onCheckedChange() },
            colors = SwitchDefaults.colors(checkedThumbColor = Color.White, checkedTrackColor = accentColor),
        )
    }
}
