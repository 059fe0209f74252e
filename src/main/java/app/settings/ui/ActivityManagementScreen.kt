/*
 * Compose UI for managing activity entries: two card wrappers give each entry row a white card
 * with 2 dp elevation and hand its body to content composables. The screen collects activities,
 * selection mode and theme from ActivityManagementViewModel. It passes the ViewModel, accent
 * colour and list to ActivityManagementScreenContent inside a Scaffold, and shows a help dialog on
 * top while selection mode is on.
 */
package app.settings.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import com.ixtevel.android.ui.settings.ActivityManagementViewModel

@JvmName("ActivityConfigItem")
@Composable
fun ActivityConfigItem(
    item: ActivityItem,
    onToggle: () -> Unit,
    trackColor: Color,
    isDragging: Boolean,
    modifier: Modifier
) {
    // The caller's modifier comes first and fillMaxWidth is appended after it, so callers can add
    // padding or drag modifiers while the card still spans the row width.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        ActivityConfigItemContent(
            item = item,
            onToggle = onToggle,
            trackColor = trackColor
        )
    }
}

/**
 * Activity 配置项（带上移/下移按钮）
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityConfigItemWithReorder(
    item: ActivityItem,
    onCheckedChange: () -> Unit,
    onMoveUp: (() -> Unit)?,
    onMoveDown: (() -> Unit)?,
    accentColor: Color,
) {
    // Same card styling as ActivityConfigItem, but the modifier is fixed to full width, so callers
    // cannot pass their own.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        ActivityConfigItemWithReorderContent(
            item = item,
            onCheckedChange = onCheckedChange,
            accentColor = accentColor,
            onMoveUp = onMoveUp,
            onMoveDown = onMoveDown,
        )
    }
}

/**
 * Activity 管理界面（底座视图）
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityManagementScreen(
    onBack: () -> Unit,
    viewModel: ActivityManagementViewModel = viewModel()
) {
    // Each collectAsState subscription recomposes the screen whenever its flow emits, so the list,
    // the dialog and the accent colour follow ViewModel state without manual refresh.
    val activities by viewModel.activities.collectAsState()
    val isSelectionMode by viewModel.selectionMode.collectAsState()
    val themeState by viewModel.theme.collectAsState()
    // Recomputed from the current theme state on every recomposition, so a theme emission
    // recolours the content passed below.
    val accentColor = themeState.color()

    Scaffold(
        topBar = { ActivityManagementTopBar(onBack).invoke(currentComposer, 0) },
        containerColor = Color(0xFFF5F5F5),
        content = { paddingValues ->
            ActivityManagementScreenContent(
                viewModel = viewModel,
                accentColor = accentColor,
                activities = activities,
                paddingValues = paddingValues,
            )
        }
    )

    // Visibility comes only from selectionMode: dismissing calls onTabSelected(0), confirming
    // calls clearSelectedActivities, and the dialog stays until that flow emits false.
    if (isSelectionMode) {
        AlertDialog(
            onDismissRequest = { viewModel.onTabSelected(0) },
            confirmButton = {
                TextButton(onClick = { viewModel.clearSelectedActivities() }) {
                    Text("确定")
                }
            },
            title = { Text("批量管理") },
            text = {
                Text(
                    "• 点击勾选/取消选择\n" +
                    "• 切换开关可快速启用/禁用\n" +
                    "• 拖拽排序可自定义显示顺序"
                )
            }
        )
    }
}
