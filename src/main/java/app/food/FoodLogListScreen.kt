/*
 * Draws a food-log screen with Jetpack Compose, along with the cards, rows, fields and dialogs it
 * uses; the JvmName annotation groups all of these top-level functions under the JVM class
 * FoodLogComponents. FoodLogListScreen gets a FoodLogListViewModel, collects its entries and
 * summary flows plus the auth manager's login flag, and starts one load when it enters
 * composition. Two nullable MutableState holders, one for the entry being edited and one for the
 * entry waiting to be deleted, are shared with the list content. Writing an entry into either
 * holder opens FoodEntryEditDialog or the delete confirmation, and closing either dialog sets its
 * holder back to null. Edits and deletions reach the view model from those dialogs' confirm
 * buttons.
 */
@file:JvmName("FoodLogComponents")

package app.food

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.food.FoodLogListViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows a white, full-width placeholder card with a gray restaurant icon above a short gray
 * message, both centered with 32 dp padding.
 */
@Composable
fun EmptyStateCard(onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Icon(
                Icons.Default.Restaurant,
                contentDescription = null,
                tint = Color.Gray,
                modifier = Modifier.size(40.dp)
            )
            Text("暂无饮食记录", color = Color.Gray, fontSize = 14.sp)
        }
    }
}

@Composable
fun FoodEntryEditDialog(
    entry: FoodEntry,
    onDismiss: () -> Unit,
    onSave: (Int) -> Unit
) {
    // The field starts from the entry's stored portion converted with toInt, or from 100 grams
    // when the entry has none. The value lives only in this dialog until Save passes it out
    // through onSave; Cancel or dismissing the dialog discards it.
    var portionGrams by remember { mutableStateOf(entry.portionGrams?.toInt() ?: 100) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("编辑饮食记录") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(entry.foodName, fontSize = 14.sp, color = Color.Black)
                // NumberField reports only text that parses as an integer, so portionGrams always
                // holds the last whole number typed.
                NumberField(
                    label = "份量 (g)",
                    value = portionGrams,
                    onValueChange = { portionGrams = it }
                )
            }
        },
        confirmButton = {
            TextButton(onClick = {
                onSave(portionGrams)
            }) {
                Text("保存")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        }
    )
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun FoodEntryRow(entry: FoodEntry, onClick: () -> Unit, onDelete: () -> Unit) {
    // The Column takes the remaining width through weight, which pushes the calorie text to the
    // right edge of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // A tap edits the entry, a long press asks to delete it.
            .combinedClickable(onLongClick = onDelete, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                entry.foodName,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(2.dp))
            // entry.timestamp is read as epoch milliseconds and shown as 24-hour hours and minutes
            // in the device's default time zone. A new formatter is built each time the row
            // recomposes.
            Text(
                SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(entry.timestamp)),
                color = Color.Gray,
                fontSize = 13.sp
            )
        }
        // toInt drops any fraction instead of rounding, and a missing calorie value shows as 0
        // kcal.
        Text(
            "${entry.caloriesKcal?.toInt() ?: 0} kcal",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun FoodLogListScreen(
    onBack: () -> Unit,
    onAddNew: () -> Unit,
    onNavigateToLogin: () -> Unit,
    authManager: AuthManager,
    viewModel: FoodLogListViewModel?
) {
    // A view model passed in by the caller is used as is; when the parameter is null, Hilt
    // supplies one from the current ViewModelStoreOwner.
    val viewModel = viewModel ?: androidx.hilt.navigation.compose.hiltViewModel<FoodLogListViewModel>()
    // These are kept as State objects rather than delegated values so that FoodLogListContent
    // receives the holders and reads them itself.
    val items = viewModel.entries.collectAsState()
    val selectedDate = viewModel.summary.collectAsState()
    val isLoggedIn by authManager.isLoggedIn.collectAsState()

    // Because it is keyed on Unit, load runs once when the screen enters composition and again
    // only if the screen leaves and re-enters it, not on recomposition.
    LaunchedEffect(Unit) { viewModel.load() }

    // Both holders go to the list content as MutableState so it can open a dialog by writing an
    // entry; the delegated vars below read and clear the same state here.
    val editState = remember { mutableStateOf<FoodEntry?>(null) }
    var editingEntry by editState
    val deleteState = remember { mutableStateOf<FoodEntry?>(null) }
    var deleteConfirm by deleteState

    // Adding a new entry requires a signed-in user
    val onAddClick = {
        if (isLoggedIn) onAddNew() else onNavigateToLogin()
    }

    // The top bar is a remembered composable lambda built around onBack. The content lambda passes
    // the Scaffold's padding values to the function that FoodLogListContent returns.
    Scaffold(
        topBar = rememberComposableLambda(1411131574, true, ComposableScreenLambda(3, onBack)) as @Composable () -> Unit,
        content = {
            FoodLogListContent(
                itemsState = items,
                onAddClick = onAddClick,
                filterState = selectedDate,
                pendingDelete = deleteState,
                showDialog = editState,
            )(it)
        }
    )

    // This block is emitted after the Scaffold, so the dialog draws over the list, and it exists
    // only while editingEntry is non-null. On save, the current entry, updateEntry and the new
    // gram value are handed to ActionLambda, and the dialog then closes by clearing editingEntry.
    editingEntry?.let { entry ->
        FoodEntryEditDialog(
            entry = entry,
            onDismiss = { editingEntry = null },
            onSave = { grams ->
                editingEntry?.let { ActionLambda(it, viewModel::updateEntry, mutableStateOf(grams), 3).invoke() }
                editingEntry = null
            }
        )
    }

    // Confirming calls deleteEntry with the entry captured when the dialog opened and then clears
    // the holder. Cancel and an outside tap only clear it, so nothing is deleted.
    deleteConfirm?.let { entry ->
        AlertDialog(
            onDismissRequest = { deleteConfirm = null },
            title = { Text("删除记录") },
            text = { Text("确定删除「${entry.foodName}」吗？") },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.deleteEntry(entry)
                        deleteConfirm = null
                    }
                ) { Text("删除", color = Color.Red) }
            },
            dismissButton = {
                TextButton(onClick = { deleteConfirm = null }) { Text("取消", color = Color.Gray) }
            }
        )
    }
}

@Composable
fun MacroItem(label: String, value: String) {
    // Stacks a small gray label above its value.
    Column {
        Text(label, color = Color.Gray, fontSize = 12.sp)
        Text(value, color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    }
}

@Composable
fun TodaySummaryCard(totals: NutritionTotals) {
    // Zero elevation keeps this card flat, unlike the empty-state card, which uses the default.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            SectionHeader(Icons.Default.LocalFireDepartment, "\u4eca\u65e5\u6444\u5165")
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Each value is the plain string form of the totals field, with no unit and no
                // rounding applied.
                MacroItem(label = "\u70ed\u91cf", value = "${totals.kcal}")
                MacroItem(label = "\u86cb\u767d\u8d28", value = "${totals.protein}")
                MacroItem(label = "\u78b3\u6c34", value = "${totals.carbs}")
                MacroItem(label = "\u8102\u80aa", value = "${totals.fat}")
            }
        }
    }
}

/** The card's title row: an icon and a bold title. */
@Composable
fun SectionHeader(icon: ImageVector, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon is drawn at 20 dp with a fixed ARGB tint, and the 8 dp spacer separates it from
        // the bold title.
        Icon(icon, contentDescription = null, tint = Color(0xFFFF6B6B), modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.size(8.dp))
        Text(title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

/** A whole-number field; text that is not a number leaves the value as it was. */
@Composable
fun NumberField(label: String, value: Int, onValueChange: (Int) -> Unit) {
    // Each edit is parsed with toIntOrNull. Typing 150 reports 150, while 12a or a cleared field
    // parses to null, so onValueChange is skipped and the field keeps showing the previous value
    // passed back in.
    OutlinedTextField(
        value = value.toString(),
        onValueChange = { text -> text.toIntOrNull()?.let(onValueChange) },
        label = { Text(label) },
        singleLine = true
    )
}
