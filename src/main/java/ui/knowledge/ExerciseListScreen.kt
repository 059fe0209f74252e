/*
 * Keeps two filters, a body part and a tag, in remembered state that the sidebar and the chip row
 * write back through their callbacks, and refilters the built-in library whenever either changes.
 * Both filters must match for an exercise to stay, and null on either side lets every exercise
 * through. The sidebar counts are taken from the whole library, so they ignore the chosen tag. The
 * visible list is handed on, with onExerciseClick, to the lazy column's content object.
 */
package ui.knowledge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.food.ComposableScreenLambda
import app.food.ScreenActionLambda
import com.ixtevel.android.model.BodyPart
import com.ixtevel.android.model.ExerciseDefinition
import com.ixtevel.android.model.ExerciseLibrary
import com.ixtevel.android.model.ExerciseTag

/** The ten tags offered as filter chips. */
private val filterTags = listOf(
    ExerciseTag.BARBELL, ExerciseTag.DUMBBELL, ExerciseTag.MACHINE, ExerciseTag.CABLE, ExerciseTag.BODYWEIGHT,
    ExerciseTag.COMPOUND, ExerciseTag.ISOLATION, ExerciseTag.CALISTHENICS, ExerciseTag.POWERLIFTING, ExerciseTag.BODYBUILDING,
)

/**
 * The exercise library with a body-part sidebar and tag chips; both filters apply together, and
 * null stands for all. A tap hands on the exercise's id.
 */
@Composable
fun ExerciseListScreen(onBack: () -> Unit, onExerciseClick: (String) -> Unit) {
    // Null means no body-part filter. Plain remember keeps the choice across recompositions but
    // not across a configuration change.
    var bodyPart by remember { mutableStateOf<BodyPart?>(null) }
    var tag by remember { mutableStateOf<ExerciseTag?>(null) }
    // Keyed on both filters, so the filter only reruns when one of them changes. For example, with
    // bodyPart set and tag null, every exercise of that category stays. With tag BARBELL as well,
    // only those whose tags contain BARBELL remain.
    val exercises = remember(bodyPart, tag) {
        ExerciseLibrary.builtInExercises.filter { (bodyPart == null || it.category == bodyPart) && (tag == null || tag in it.tags) }
    }
    // composableAs passes the object on unchecked as the top bar's composable type.
    Scaffold(topBar = composableAs(ComposableScreenLambda(9, onBack))) { padding ->
        Row(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The lambda writes into the delegated state, which changes the remember key above and
            // refilters the list.
            bodyPartSidebar(bodyPart) { bodyPart = it }
            Column(modifier = Modifier.weight(1f)) {
                // A null from the chip row clears the tag filter.
                tagFilterRow(tag) { tag = it }
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = ScreenActionLambda(4, exercises, onExerciseClick) as LazyListScope.() -> Unit,
                )
            }
        }
    }
}

/** The chips of the ten tags; tapping the selected one clears the filter. */
@Composable
fun tagFilterRow(selectedTag: ExerciseTag?, onTagSelected: (ExerciseTag?) -> Unit) {
    // Scrolls horizontally so the ten chips can run past the screen's width.
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A chip is selected by equality with selectedTag. Tapping a chip that is already selected
        // sends null, and tapping any other chip sends that tag.
        filterTags.forEach { tag ->
            FilterChip(
                selected = tag == selectedTag,
                onClick = { onTagSelected(if (tag == selectedTag) null else tag) },
                label = { Text(tag.tagName) },
            )
        }
    }
}

/**
 * One exercise as a card with its name over its English name, dimmed to 60% alpha. The caller's
 * onClick has to carry the exercise's id itself, because this function passes nothing.
 */
@Composable
fun exerciseListItem(exercise: ExerciseDefinition, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(12.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(exercise.name, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Medium)
            Text(
                exercise.englishName,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            )
        }
    }
}

/** "全部" and each body part with its number of exercises. */
@Composable
fun bodyPartSidebar(selected: BodyPart?, onSelect: (BodyPart?) -> Unit) {
    // A fixed 88dp column with its own scroll state, so it scrolls apart from the list beside it.
    Column(
        modifier = Modifier
            .width(88.dp)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .verticalScroll(rememberScrollState()),
    ) {
        // The total is the library's full size, and this item is the selected one when the
        // selection is null.
        sidebarItem("全部", "${ExerciseLibrary.builtInExercises.size}", selected == null) { onSelect(null) }
        // Each count comes from filterByCategory over the whole library, not from the current
        // filtered list.
        BodyPart.entries.forEach { part ->
            sidebarItem(part.displayName, "${ExerciseLibrary.filterByCategory(part).size}", selected == part) { onSelect(part) }
        }
    }
}
