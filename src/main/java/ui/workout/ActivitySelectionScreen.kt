/*
 * Collects the view model's UI state and lays its enabled activities out in a fixed three-column
 * grid on a light grey background. Each card's tap builds an ActivityRouteAction from the activity
 * and onNavigate and invokes it at once. The back arrow calls onBack directly.
 */
package ui.workout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import app.ui.compose.ActivityCard
import com.ixtevel.android.ui.workout.ActivitySelectionViewModel

/**
 * Route workout/select: every enabled activity to choose from, each opening its workout's route.
 * The graph passes a null view model: it then comes from the screen's owner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivitySelectionScreen(onNavigate: (String) -> Unit, onBack: () -> Unit, viewModel: ActivitySelectionViewModel?) {
    // The import alias names hiltViewModel as viewModel. A call with a type argument resolves to
    // that function, not to the nullable parameter of the same name.
    val model = viewModel ?: viewModel<ActivitySelectionViewModel>()
    // Delegated collection, so every new state the flow emits recomposes the grid.
    val uiState by model.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("选择运动", fontWeight = FontWeight.SemiBold) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") } },
            )
        },
        containerColor = Color(0xFFF5F5F5),
    ) { padding ->
        LazyVerticalGrid(
            GridCells.Fixed(3), Modifier.padding(padding), contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The rawValue keys keep each card's identity across list changes. Lazy grid keys must
            // be unique, so two activities sharing a rawValue would fail.
            items(uiState.enabledActivities, key = { it.rawValue }) { activity ->
                ActivityCard(activity, { ActivityRouteAction(activity, onNavigate, 1).invoke() }, null)
            }
        }
    }
}
