/*
 * Shows a bottom sheet for picking an exercise, with a single-line search field above a lazy list.
 * The field writes the query state, and each recomposition rebuilds the list content from four
 * inputs: the recent exercises, the library's name search for the current query, the built-in
 * exercises grouped by category, and the id to mark as selected. A tapped item goes through
 * `pick`, which hands the exercise, the context and onConfirm to ExerciseSelectAction. exerciseRow
 * and categoryHeader are the row and header pieces drawn in that list.
 */
package ui.workout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.BodyPart
import com.ixtevel.android.model.ExerciseDefinition
import com.ixtevel.android.model.ExerciseLibrary

/**
 * Exercise picker: the first commit's list (ExercisePickerListContent): recently used exercises
 * under 常用, then the library by body part; a query shows the search results instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun exercisePickerBottomSheet(initialExerciseId: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val query = remember { mutableStateOf("") }
    // `remember` has no keys, so the recent list is worked out once while the sheet stays in
    // composition. loadRecent runs before recentIds is read, and ids that ExerciseLibrary.findById
    // cannot resolve are dropped by mapNotNull.
    val recent = remember { RecentExercises.loadRecent(context); RecentExercises.recentIds.mapNotNull { ExerciseLibrary.findById(it) } }
    // The first commit's item click: the exercise becomes recent, then its id is reported.
    val pick: (ExerciseDefinition) -> Unit = { ExerciseSelectAction(context, it, onConfirm, 0).invoke() }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp), placeholder = { Text("搜索动作") }, singleLine = true)
        // The search and the groupBy run again on every recomposition, since neither is
        // remembered. The query state itself is passed along as well, so the list content can read
        // the current text.
        LazyColumn(content = ExercisePickerListContent(recent, ExerciseLibrary.searchByName(query.value), query, initialExerciseId, context, pick,
            ExerciseLibrary.builtInExercises.groupBy { it.category }))
    }
}

/**
 * One full-width row per exercise, with the name on the left and a green check on the right only
 * when isSelected is true.
 */
@Composable
fun exerciseRow(ex: ExerciseDefinition, isSelected: Boolean, onClick: () -> Unit) {
    // `clickable` comes before `padding` in the chain, so the padded area responds to taps as
    // well.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(ex.name, color = Color.Black, fontSize = 16.sp)
        if (isSelected) Icon(Icons.Default.Check, contentDescription = null, tint = Color(0xFF34C759))
    }
}

/** A body part's header in the picker's list. */
@Composable
fun categoryHeader(bodyPart: BodyPart) {
    // The positional 16.dp is the start padding and bottom is 8.dp; top and end stay at zero.
    Text(bodyPart.displayName, modifier = Modifier.padding(16.dp, bottom = 8.dp), color = Color.Gray, fontSize = 14.sp)
}
