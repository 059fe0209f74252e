/*
 * Draws the rest reminder settings screen and a reusable row made of an icon, a title and
 * subtitle, and a switch. The screen reads the view model's config as Compose state and tracks
 * whether notifications may be posted. It can ask for the notification permission through an
 * activity result launcher. The permission flag, the launcher, the view model and the config are
 * passed to RestReminderScaffoldContent, and its result is invoked with the scaffold's inner
 * padding to draw the body.
 */
package app.settings.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import com.ixtevel.android.ui.settings.RestReminderViewModel

/**
 * The row holds no state of its own. The switch shows checked as given and reports toggles through
 * onCheckedChange, so the caller must change the value for the switch to move.
 */
@Composable
fun ReminderOptionItem(
    icon: ImageVector,
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            icon, contentDescription = null, tint = Color(0xFF0099FF),
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the icon, spacer and switch,
        // which pushes the switch to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontSize = 16.sp)
            Text(subtitle, fontSize = 12.sp, color = Color.Gray)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

// --- Rest Reminder Settings Screen ---

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun RestReminderSettingsScreen(
    onBack: () -> Unit,
    viewModel: RestReminderViewModel = viewModel(),
) {
    // config is a State view of the view model's flow, so composables that read its value
    // recompose whenever the flow emits.
    val config = viewModel.config.collectAsState()
    val context = LocalContext.current
    // Below Android 13 (API TIRAMISU) posting notifications needs no runtime grant, so the flag
    // starts true there; otherwise it starts from the current grant. remember computes this once
    // per entry into composition.
    val notificationEnabled = remember {
        mutableStateOf(
            android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU ||
                    androidx.core.content.ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        )
    }

    val notificationPermLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        notificationEnabled.value = granted
        // The view model is told only when the permission is granted. A denial just sets the local
        // flag to false and leaves the stored config as it was.
        if (granted) viewModel.updateNotificationEnabled(true)
    }

    Scaffold(
        topBar = {
            TopAppBar(title = { Text("休息提醒") }, navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } })
        },
        containerColor = Color(0xFFF5F5F5),
        content = { innerPadding ->
            RestReminderScaffoldContent(notificationEnabled, notificationPermLauncher, viewModel, config)
                .invoke(innerPadding)
        },
    )
}
