/*
 * Draws the activity management page: one white card per activity with its name, a one-line
 * description and a switch. show resolves the view model and hands off to Content. Content
 * collects the view model's UI state and redraws the list on each new value. Each switch tap goes
 * straight back to the view model.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import com.ixtevel.android.ui.settings.ActivityManageViewModel

/** Route settings/activity_manage: every activity with a switch that shows it on the workout tab or not. */
object ActivityManageScreen {
    @JvmStatic
    @Composable
    fun show(onBack: () -> Unit, viewModel: ActivityManageViewModel?) {
        // When no view model is given, Hilt provides one for the current owner.
        Content(onBack, viewModel ?: viewModel<ActivityManageViewModel>())
    }

    @JvmStatic
    @Composable
    fun Content(onBack: () -> Unit, viewModel: ActivityManageViewModel) {
        val state by viewModel.uiState.collectAsState()
        Scaffold(topBar = { SettingsTopBar("活动管理", onBack) }, containerColor = Color(0xFFF5F5F5)) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Keys must be unique in the list: two items that share a rawValue make the lazy
                // list throw. Stable keys keep each row's state when the order changes.
                items(state.activities, key = { it.activity.rawValue }) { item ->
                    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color.White)) {
                        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                Text(item.activity.displayName, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                                // maxLines = 1 cuts a long description down to one line.
                                Text(item.activity.description, color = Color.Gray, fontSize = 12.sp, maxLines = 1)
                            }
                            // The new checked value is ignored and the view model toggles the
                            // activity. The switch moves only when state comes back with the
                            // changed isEnabled.
                            Switch(item.isEnabled, { viewModel.toggleActivity(item.activity) })
                        }
                    }
                }
            }
        }
    }
}
