/*
 * Collects two state flows from the view model and recomposes when either of them emits. The
 * header button's tint follows the theme, and the two-column grid follows the activity list.
 * Tapping a card hands the activity and onNavigate to ActivityRouteAction.
 */
package ui.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.ui.compose.ActivityCard
import com.ixtevel.android.ui.workout.WorkoutScreenViewModel

/**
 * The workout tab: the enabled activities as a grid; a card opens its workout's route
 * (ActivityRouteAction), and 全部运动, in the picked theme's colour, opens the activity selection. The graph passes a null view
 * model: it then comes from the screen's owner.
 */
@Composable
fun WorkoutScreen(onNavigate: (String) -> Unit, viewModel: WorkoutScreenViewModel?) {
    // A non-null argument is used as it is. Only a null argument makes the screen fetch the view
    // model through Hilt.
    val model = viewModel ?: viewModel<WorkoutScreenViewModel>()
    val activities by model.workoutsState.collectAsState()
    val theme by model.themeStateFlow.collectAsState()
    Column(Modifier.fillMaxSize().background(Color(0xFFF5F5F5)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("运动", color = Color.Black, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            // The button navigates by passing the fixed route string "workout/select" to
            // onNavigate.
            TextButton(onClick = { onNavigate("workout/select") }, colors = ButtonDefaults.textButtonColors(contentColor = theme.color())) { Text("全部运动") }
        }
        // GridCells.Fixed(2) places the cards two per row, so five activities fill three rows and
        // the last row holds one card.
        LazyVerticalGrid(GridCells.Fixed(2), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Keying by rawValue lets each card keep its item state when the list changes. Lazy
            // grids reject duplicate keys, so every rawValue in the list has to be distinct.
            items(activities, key = { it.rawValue }) { activity ->
                ActivityCard(activity, { ActivityRouteAction(activity, onNavigate, 0).invoke() }, null)
            }
        }
    }
}
