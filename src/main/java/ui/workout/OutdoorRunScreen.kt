/*
 * Builds the outdoor run screen in Compose. OutdoorRunScreen hands the chosen activity to
 * OutdoorRunViewModel and collects its uiState. That state feeds the top bar and the Scaffold
 * content. The screen asks once whether location permission is needed and, if so, shows a
 * rationale dialog. While tracking, it routes back presses into an exit confirmation whose confirm
 * button stops the run before leaving. ControlButtons picks Play, Pause or Stop+Resume from two
 * flags, while GpsStatusIndicator and MetricItem only render values they are given.
 */
package ui.workout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GpsFixed
import androidx.compose.material.icons.filled.GpsOff
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.ui.workout.OutdoorRunViewModel
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.currentComposer
import dialog.PermissionRationaleDialog
import permission.PermissionRequest

/**
 * The exit dialog flag is held as one MutableState object. The top bar can set it through
 * exitDialog, and the dialog below reads it through showExitDialog, so either the back key or the
 * top bar opens the same dialog.
 */
@Composable
fun OutdoorRunScreen(
    activity: WorkoutActivity = WorkoutActivity.RUNNING_OUTDOOR,
    onBack: () -> Unit,
    viewModel: OutdoorRunViewModel = viewModel(),
) {
    // Keyed on activity, so a different activity argument reruns setActivity. It runs after
    // composition, so the first frame can still show the view model's earlier state.
    LaunchedEffect(activity) {
        viewModel.setActivity(activity)
    }
    val title = activity.displayName
    val accentColor = activity.chartColor
    val context = LocalContext.current
    // Each new uiState emission recomposes the screen, which also re-evaluates the BackHandler's
    // enabled flag.
    val uiState by viewModel.uiState.collectAsState()
    var showPermissionDialog by remember { mutableStateOf(false) }
    // The state object itself is kept, not just a delegated var, because the top bar needs a
    // handle it can write to.
    val exitDialog = remember { mutableStateOf(false) }
    var showExitDialog by exitDialog

    // While a run is in progress, the back key asks for confirmation first
    BackHandler(enabled = uiState.isTracking) { showExitDialog = true }

    // The Unit key means the permission check runs once each time this screen enters composition.
    // Returning from elsewhere without leaving composition does not re-check.
    LaunchedEffect(Unit) {
        showPermissionDialog = viewModel.needsLocationPermission()
    }

    // The request covers both fine and coarse location. The grant callback informs the view model
    // and hides the dialog. The deny callback only hides the dialog, so the view model is not
    // told.
    if (showPermissionDialog) {
        PermissionRationaleDialog(
            PermissionRequest(
                listOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION",
                ),
                "需要定位权限",
                "用于「记录运动轨迹」功能",
                "仅在运动时记录位置，不会在后台持续采集",
                Icons.Outlined.LocationOn,
            ),
            {
                // The view model is told before the dialog closes, so the grant is recorded even
                // though the dialog then leaves composition.
                viewModel.onLocationPermissionGranted()
                showPermissionDialog = false
            },
            { showPermissionDialog = false },
            { OutdoorRunComposables.permissionDialogExtra(this, currentComposer, 0) },
        )
    }

    // uiState is wrapped with rememberUpdatedState, so the top bar and content lambdas read the
    // latest state rather than the value captured when they were created. The accent color is
    // passed as its packed value converted to Long.
    Scaffold(
        topBar = {
            (OutdoorTopBarLambda(accentColor.value.toLong(), title, rememberUpdatedState(uiState), onBack, exitDialog) as @Composable () -> Unit)()
        },
    ) { innerPadding ->
        OutdoorRunContent(activity, accentColor, rememberUpdatedState(uiState), viewModel, context, onBack).invoke(innerPadding)
    }

    // Tapping outside or pressing dismiss only clears the flag. Only the confirm button stops the
    // run.
    if (showExitDialog) {
        AlertDialog(
            onDismissRequest = { showExitDialog = false },
            confirmButton = {
                ExitConfirmButton(viewModel, context, onBack) { showExitDialog = false }
            },
            dismissButton = {
                ExitDismissButton { showExitDialog = false }
            },
            title = OutdoorRunComposables.exitDialogTitle as @Composable () -> Unit,
            text = OutdoorRunComposables.exitDialogText as @Composable () -> Unit,
        )
    }
}

/**
 * JvmName pins the JVM method name to ControlButtons.
 */
@JvmName("ControlButtons")
@Composable
fun ControlButtons(
    enabled: Boolean,
    visible: Boolean,
    containerColor: Color,
    onStart: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onStop: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier,
    ) {
        // The branches are checked in order, so enabled=false shows only Play whatever visible is.
        // enabled=true with visible=true gives Stop plus Resume, and enabled=true with
        // visible=false gives Pause.
        when {
            !enabled -> {
                // Not started yet — big Play button
                FilledIconButton(
                    onClick = onStart,
                    modifier = Modifier.size(72.dp),
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = Color.White,
                    ),
                ) {
                    (PlayIconTintLambda(containerColor.value.toLong()) as @Composable () -> Unit)()
                }
            }
            // Stop is 56dp and Resume 72dp, so the larger Resume reads as the main action.
            visible -> {
                // Paused — show Stop (left) + Resume (right, primary)
                FilledIconButton(
                    onClick = onStop,
                    modifier = Modifier.size(56.dp),
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = Color(0xFFEF5350),
                    ),
                ) {
                    (OutdoorRunComposables.stopIcon as @Composable () -> Unit)()
                }

                FilledIconButton(
                    onClick = onResume,
                    modifier = Modifier.size(72.dp),
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = Color.White,
                    ),
                ) {
                    (ResumeIconLambda(containerColor.value.toLong()) as @Composable () -> Unit)()
                }
            }
            else -> {
                // Running — show Pause button
                FilledIconButton(
                    onClick = onPause,
                    modifier = Modifier.size(72.dp),
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = Color.White,
                    ),
                ) {
                    (PauseButtonIconLambda(containerColor.value.toLong()) as @Composable () -> Unit)()
                }
            }
        }
    }
}

// ── GPS状态指示 ──────────────────────────────────────────────────────────

@Composable
fun GpsStatusIndicator(searching: Boolean, connected: Boolean) {
    // connected is tested before searching. connected=true shows GpsFixed and the connected text
    // even if searching is also true. connected=false, searching=true shows GpsOff with the
    // searching text. Both false falls through to the permission text.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White.copy(alpha = 0.9f))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
        Icon(
            imageVector = if (connected) Icons.Filled.GpsFixed else Icons.Filled.GpsOff,
            contentDescription = "GPS",
            modifier = Modifier.size(18.dp),
            tint = if (connected) Color(0xFF4CAF50) else if (searching) Color(0xFFFFC107) else Color(0xFFEF5350),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = if (connected) "GPS 已连接" else if (searching) "搜索信号中..." else "需要定位权限",
            color = Color.DarkGray,
            fontSize = 12.sp,
        )
    })
}

// ── 指标项（大数字 + 标签） ──────────────────────────────────────────────

@Composable
fun MetricItem(value: String, unit: String, label: String) {
    // The number and its unit sit in a bottom-aligned row. The label is placed under them, centred
    // in the column.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier,
        ) {
            Text(
                text = value,
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            )
            // The 4dp bottom padding lifts the 12sp unit off the row's bottom edge so it sits
            // beside the 28sp number.
            Text(
                text = unit,
                modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 12.sp,
            )
        }
        Text(text = label, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
    }
}

/** The exit dialog's confirm: closes it, stops the run (saving it) and leaves. */
@Composable
fun ExitConfirmButton(viewModel: OutdoorRunViewModel, context: Context, onBack: () -> Unit, onDismiss: () -> Unit) {
    // The dialog flag is cleared first, then the run is stopped with the context, and only then
    // does onBack navigate away.
    TextButton(onClick = { onDismiss(); viewModel.stopRun(context); onBack() }, content = { OutdoorRunComposables.buttonContent(this, currentComposer, 0) })
}

/** The exit dialog's dismiss: the run goes on. */
@Composable
fun ExitDismissButton(onDismiss: () -> Unit) {
    // Only onDismiss runs here, so the view model and tracking state are left untouched.
    TextButton(onClick = onDismiss, content = { OutdoorRunComposables.textButtonContent(this, currentComposer, 0) })
}
