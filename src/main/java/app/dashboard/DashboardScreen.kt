/*
 * Draws a dashboard: a header with greeting, date, steps and heart rate, a grid of widget cards, a
 * loading spinner, and a bottom sheet for adding widgets. DashboardScreen reads its values from
 * the view model's widgetState as Compose state, and sends user actions back to the view model:
 * toggling edit mode, collapsing, resizing, removing and enabling widgets. Three local boolean
 * states control the overflow menu, the add-widget sheet and the camera permission prompt. Tapping
 * to log a meal checks the camera permission before it navigates. AddWidgetSheet lists the widget
 * types that are not enabled, and a tap on a row calls onAdd and then onDismiss.
 */
package app.dashboard

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel

import app.dashboard.PermissionRequest

import com.ixtevel.android.ui.dashboard.DashboardViewModel

// ---------------------------------------------------------------------------
// DashboardScreen
// ---------------------------------------------------------------------------

@Composable
@JvmName("dashboardScreen")
fun DashboardScreen(
    onNavigateToWorkout: (String) -> Unit,
    onNavigateToFoodLog: () -> Unit,
    onNavigateToSettings: (() -> Unit)?,
    onNavigateToProfile: (() -> Unit)?,
    viewModelArg: DashboardViewModel?
) {
    // When viewModelArg is null, hiltViewModel supplies the view model from the current
    // ViewModelStoreOwner, so callers can pass their own instance or let Hilt provide one.
    val viewModel = viewModelArg ?: hiltViewModel<DashboardViewModel>()
    val context = LocalContext.current
    // collectAsState subscribes to widgetState, and every emission recomposes the parts of the
    // screen that read uiState.
    val uiState by viewModel.widgetState.collectAsState()

    // The menu and sheet flags are kept as MutableState objects, not only as delegated vars,
    // because the objects themselves are handed to DashboardActionCallback and StateResetCallback
    // below. The delegated vars read and write that same state.
    val moreMenuState = remember { mutableStateOf(false) }
    var showMoreMenu by moreMenuState
    val addWidgetSheetState = remember { mutableStateOf(false) }
    // Nothing else in this file sets showAddWidgetSheet to true; addWidgetSheetState reaches the
    // menu only through StateResetCallback, and the sheet's onDismiss sets it back to false.
    var showAddWidgetSheet by addWidgetSheetState
    var showCameraPermissionDialog by remember { mutableStateOf(false) }

    // LaunchedEffect with a Unit key runs once each time the screen enters composition and is not
    // restarted by recomposition, so onAuthSuccess is not called again on every state change.
    LaunchedEffect(Unit) { viewModel.onAuthSuccess() }

    // The prompt stays composed only while the flag is true. Both outcomes clear the flag, and a
    // grant also goes on to the food log, so the user reaches the screen they asked for without
    // tapping again.
    if (showCameraPermissionDialog) {
        PermissionRequest(
            permission = Manifest.permission.CAMERA,
            onPermissionGranted = {
                showCameraPermissionDialog = false
                onNavigateToFoodLog()
            },
            onPermissionDenied = { showCameraPermissionDialog = false },
            rationaleText = { Text("Camera access is needed to analyze food photos") }
        )
    }

    // The outer Box lets the spinner be drawn on top of the header and grid column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Header
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            ) {
                // Three text lines are stacked on the left. The third falls back to 0 when steps
                // is null and adds the bpm part only when heartRate is above zero. For example,
                // null steps with heart rate 0 gives "0 steps", while 5000 steps with 72 gives
                // "5000 steps · 72 bpm".
                Column(
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Text(
                        text = uiState.greetingText,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.Black
                    )
                    Text(
                        text = uiState.dateText,
                        fontSize = 14.sp,
                        color = Color.Gray
                    )
                    // Today's steps and, once a strap sends it, the live heart rate
                    Text("${uiState.todaySummary.steps ?: 0} steps" + (if (uiState.heartRate > 0) " · ${uiState.heartRate} bpm" else ""), fontSize = 14.sp, color = Color.Gray)
                }

                Box(
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    // In edit mode the header shows a Done button in place of the overflow icon,
                    // and onToggleEditMode is the only way out of edit mode in this screen.
                    if (uiState.isEditMode) {
                        TextButton(
                            onClick = { viewModel.onToggleEditMode() }
                        ) {
                            Text(
                                "Done",
                                color = Color.Gray
                            )
                        }
                    } else {
                        IconButton(
                            onClick = { showMoreMenu = true }
                        ) {
                            Icon(
                                imageVector = Icons.Default.MoreVert,
                                contentDescription = "More options",
                                tint = Color.Gray
                            )
                        }

                        // The expanded state is tied to showMoreMenu, so tapping outside the menu
                        // or pressing back sets the flag to false and closes it.
                        DropdownMenu(
                            expanded = showMoreMenu,
                            onDismissRequest = { showMoreMenu = false }
                        ) {
                            // The callback object gets the view model, the menu's state holder and
                            // the value 1.
                            DropdownMenuItem(
                                text = { Text("Edit Dashboard") },
                                leadingIcon = {
                                    Icon(Icons.Default.GridView, contentDescription = null)
                                },
                                onClick = DashboardActionCallback(viewModel, moreMenuState, 1)
                            )
                            // This callback gets both the menu and the sheet state holders
                            // together with the value 0.
                            DropdownMenuItem(
                                text = { Text("Add Widget") },
                                leadingIcon = {
                                    Icon(Icons.Default.Add, contentDescription = null)
                                },
                                onClick = StateResetCallback(moreMenuState, addWidgetSheetState, 0)
                            )
                        }
                    }
                }
            }

            // Scrollable content
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 100.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // BMI Card
                if (viewModel.shouldShowWidget(WidgetType.BMI)) {
                    // Each item spans 2 cells in a fixed two-column grid, so every card fills a
                    // whole row. The grid therefore reads as one column, and the 100 dp bottom
                    // padding leaves room below the last card.
                    item(span = { GridItemSpan(2) }) {
                        // The config is the first widget entry whose type matches, or null when
                        // the list has none. The edit-mode callbacks pass WidgetCard's argument
                        // straight to the view model, and the same pattern repeats for each widget
                        // below.
                        WidgetCard(
                            config = uiState.config.widgets.firstOrNull { it.type == WidgetType.BMI },
                            isEditMode = uiState.isEditMode,
                            onToggleCollapse = { viewModel.onWidgetCollapseToggled(it) },
                            onToggleSize = { viewModel.onWidgetSizeToggled(it) },
                            onRemove = { viewModel.onWidgetRemoved(it) }
                        ) {
                            // onNavigateToProfile is nullable and is passed through unchanged, so
                            // BmiCard receives null when the caller gives no profile route.
                            BmiCard(
                                bmi = uiState.bmi,
                                isLoading = uiState.isBmiLoading,
                                onClick = onNavigateToProfile
                            )
                        }
                    }
                }

                // Calories & Macros
                if (viewModel.shouldShowWidget(WidgetType.CALORIES)) {
                    item(span = { GridItemSpan(2) }) {
                        WidgetCard(
                            config = uiState.config.widgets.firstOrNull { it.type == WidgetType.CALORIES },
                            isEditMode = uiState.isEditMode,
                            onToggleCollapse = { viewModel.onWidgetCollapseToggled(it) },
                            onToggleSize = { viewModel.onWidgetSizeToggled(it) },
                            onRemove = { viewModel.onWidgetRemoved(it) }
                        ) {
                            // CaloriesCard gets its numbers from state. Only its log-meal action
                            // is wired to navigation, and that action goes through a permission
                            // check first.
                            CaloriesCard(
                                consumed = uiState.caloriesConsumed,
                                goal = uiState.calorieGoal,
                                progress = uiState.calorieProgress,
                                macros = uiState.todayMacros,
                                onLogMeal = {
                                    // Ask for the camera first when it has not been granted yet
                                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                                        == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        onNavigateToFoodLog()
                                    } else {
                                        // Setting the flag makes the PermissionRequest at the top
                                        // of this function appear on the next recomposition.
                                        // Navigation then waits for its granted callback.
                                        showCameraPermissionDialog = true
                                    }
                                }
                            )
                        }
                    }
                }

                // Training Load (full width)
                if (viewModel.shouldShowWidget(WidgetType.TRAINING_LOAD)) {
                    item(span = { GridItemSpan(2) }) {
                        WidgetCard(
                            config = uiState.config.widgets.firstOrNull { it.type == WidgetType.TRAINING_LOAD },
                            isEditMode = uiState.isEditMode,
                            onToggleCollapse = { viewModel.onWidgetCollapseToggled(it) },
                            onToggleSize = { viewModel.onWidgetSizeToggled(it) },
                            onRemove = { viewModel.onWidgetRemoved(it) }
                        ) {
                            // onNavigateToSettings may be null, in which case TrainingLoadCard
                            // receives no settings action.
                            TrainingLoadCard(
                                trainingLoad = uiState.trainingLoad,
                                onSettingsClick = onNavigateToSettings
                            )
                        }
                    }
                }

                // Weekly Workout (full width)
                if (viewModel.shouldShowWidget(WidgetType.WEEKLY_WORKOUT)) {
                    item(span = { GridItemSpan(2) }) {
                        WidgetCard(
                            config = uiState.config.widgets.firstOrNull { it.type == WidgetType.WEEKLY_WORKOUT },
                            isEditMode = uiState.isEditMode,
                            onToggleCollapse = { viewModel.onWidgetCollapseToggled(it) },
                            onToggleSize = { viewModel.onWidgetSizeToggled(it) },
                            onRemove = { viewModel.onWidgetRemoved(it) }
                        ) {
                            // The weekly workout card only displays state and takes no callbacks.
                            WeeklyWorkoutCard(weeklyWorkout = uiState.weeklyWorkout)
                        }
                    }
                }

                // Weekly Meals (full width)
                if (viewModel.shouldShowWidget(WidgetType.WEEKLY_MEAL)) {
                    item(span = { GridItemSpan(2) }) {
                        WidgetCard(
                            config = uiState.config.widgets.firstOrNull { it.type == WidgetType.WEEKLY_MEAL },
                            isEditMode = uiState.isEditMode,
                            onToggleCollapse = { viewModel.onWidgetCollapseToggled(it) },
                            onToggleSize = { viewModel.onWidgetSizeToggled(it) },
                            onRemove = { viewModel.onWidgetRemoved(it) }
                        ) {
                            // The weekly meal card likewise takes only the weeklyMeal value from
                            // state.
                            WeeklyMealCard(weeklyMeal = uiState.weeklyMeal)
                        }
                    }
                }

                // Recent Activities (full width)
                if (viewModel.shouldShowWidget(WidgetType.RECENT_ACTIVITIES)) {
                    item(span = { GridItemSpan(2) }) {
                        WidgetCard(
                            config = uiState.config.widgets.firstOrNull { it.type == WidgetType.RECENT_ACTIVITIES },
                            isEditMode = uiState.isEditMode,
                            onToggleCollapse = { viewModel.onWidgetCollapseToggled(it) },
                            onToggleSize = { viewModel.onWidgetSizeToggled(it) },
                            onRemove = { viewModel.onWidgetRemoved(it) }
                        ) {
                            // A tap builds a route string from the activity id, so id 42 becomes
                            // "history/detail/42", and hands it to onNavigateToWorkout.
                            RecentActivitiesCard(
                                activities = uiState.recentActivities,
                                onActivityClick = { activity -> onNavigateToWorkout("history/detail/${activity.id}") }
                            )
                        }
                    }
                }
            }
        }

        // Loading overlay
        if (uiState.isLoading) {
            // The spinner is drawn while isLoading is true. It sits 120 dp below the top edge,
            // roughly below the header, and the grid stays composed beneath it.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 120.dp)
            )
        }
    }

    // Add Widget Bottom Sheet
    if (showAddWidgetSheet) {
        // The offered types come from viewModel.uiState's current value, not from the collected
        // widgetState. Enabled types go into a set, so duplicates collapse, and then every type in
        // WidgetType.allTypes not in that set is kept in allTypes order. For example, with BMI and
        // CALORIES enabled, all remaining types are listed. The list is built as an ArrayList to
        // match AddWidgetSheet's parameter type.
        val availableTypes = viewModel.uiState.value.config.widgets
            .filter { it.isEnabled }
            .map { it.type }
            .toSet()
            .let { enabledTypes ->
                WidgetType.allTypes.filterTo(ArrayList()) { type ->
                    !enabledTypes.contains(type)
                }
            }

        // Adding a widget enables its type through onWidgetEnabledToggled with true, and
        // dismissing clears the local flag that keeps this sheet composed.
        AddWidgetSheet(
            availableTypes = availableTypes,
            onAdd = {
                viewModel.onWidgetEnabledToggled(it, true)
            },
            onDismiss = { showAddWidgetSheet = false }
        )
    }
}

// ---------------------------------------------------------------------------
// Add Widget Bottom Sheet
// ---------------------------------------------------------------------------

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddWidgetSheet(
    availableTypes: ArrayList<WidgetType>,
    onAdd: (WidgetType) -> Unit,
    onDismiss: () -> Unit
) {
    // Swiping the sheet down or tapping the scrim calls onDismiss, which is how the caller's flag
    // gets cleared.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 24.dp)
        ) {
            Text(
                "Add Widget",
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(16.dp))

            // An empty list shows a message, not an empty sheet, so every type in allTypes is
            // already enabled.
            if (availableTypes.isEmpty()) {
                Text(
                    "All widgets are already on the dashboard.",
                    color = Color.Gray
                )
            } else {
                // Each type gets one full-width clickable row, listed in the order the caller
                // passed.
                availableTypes.forEach { type ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // onAdd is called before onDismiss, so the widget is enabled and
                                // then the sheet closes. Only one widget can be added per opening
                                // of the sheet.
                                onAdd(type)
                                onDismiss()
                            }
                            .padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The when over WidgetColor has no else branch, so it must name every enum
                        // value. Adding a WidgetColor stops this from compiling until a branch is
                        // added here.
                        Icon(
                            type.icon,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = when (type.color) {
                                WidgetColor.BLUE -> Color.Blue
                                WidgetColor.ORANGE -> Color(0xFFFFA500)
                                WidgetColor.PURPLE -> Color(0xFF800080)
                                WidgetColor.GREEN -> Color.Green
                                WidgetColor.YELLOW -> Color.Yellow
                                WidgetColor.GRAY -> Color.Gray
                            }
                        )
                        Spacer(Modifier.width(16.dp))
                        Text(
                            type.displayName,
                            fontWeight = FontWeight.Medium
                        )
                        // The weighted spacer takes up the leftover width and pushes "Tap to add"
                        // to the row's end.
                        Spacer(Modifier.weight(1f))
                        Text(
                            "Tap to add",
                            color = Color.Gray
                        )
                    }
                }
            }
        }
    }
}
