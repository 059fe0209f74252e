package ui.knowledge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.ui.LambdaDispatcher
import com.ixtevel.android.model.ContentBlock
import com.ixtevel.android.model.ExerciseDetail
import com.ixtevel.android.model.ExerciseLibrary
import com.ixtevel.android.model.MuscleRegistry
import com.ixtevel.android.ui.knowledge.ExerciseDetailViewModel

/** The exercise detail route; without a view model handed in, Hilt provides it. */
@Composable
fun ExerciseDetailScreen(
    exerciseId: String,
    onBack: () -> Unit,
    onExerciseClick: (String) -> Unit,
    onMuscleClick: (String) -> Unit,
    viewModel: ExerciseDetailViewModel?,
) {
    exerciseDetailScreen(exerciseId, onBack, onExerciseClick, onMuscleClick, viewModel ?: hiltViewModel())
}

/** Loads the exercise once per id, then shows loading, the error or its content. */
@Composable
fun exerciseDetailScreen(
    exerciseId: String,
    onBack: () -> Unit,
    onExerciseClick: (String) -> Unit,
    onMuscleClick: (String) -> Unit,
    viewModel: ExerciseDetailViewModel,
) {
    LaunchedEffect(exerciseId) { viewModel.loadExercise(exerciseId) }
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(topBar = composableAs(TopAppBarContent(uiState, onBack, 0))) { padding ->
        val state = uiState.value
        when {
            state.isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            state.error != null -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(state.error, color = MaterialTheme.colorScheme.error)
            }
            else -> state.exercise?.let { exerciseDetailContent(it, Modifier.padding(padding), onMuscleClick, onExerciseClick) }
        }
    }
}

/**
 * Header, summary, info and target muscles, then each section's title and blocks, the related
 * exercises when there are any, and a gap at the end.
 */
@Composable
fun exerciseDetailContent(
    exercise: ExerciseDetail,
    modifier: Modifier,
    onMuscleClick: (String) -> Unit,
    onExerciseClick: (String) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = LambdaDispatcher(exercise, onMuscleClick, onExerciseClick, 2) as LazyListScope.() -> Unit,
    )
}

@Composable
fun relatedExercisesCard(exerciseIds: List<String>, onExerciseClick: (String) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        with(RelatedExercisesContent(exerciseIds, onExerciseClick)) { Content() }
    }
}

/** All primary muscles and the first three secondary ones, each a chip that opens the muscle. */
@Composable
fun targetMusclesCard(targetMuscles: ExerciseDetail.TargetMuscles, onMuscleClick: (String) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        with(TargetMusclesContent(targetMuscles, onMuscleClick)) { Content() }
    }
}

/** One content block of an exercise's section. A video shows its cover and title. */
@Composable
fun exerciseContentBlockView(block: ContentBlock, onClick: (String) -> Unit) {
    when (block) {
        is ContentBlock.Text -> exerciseMarkdownText(block.markdown)
        is ContentBlock.Image -> imageBlockView(block.name, block.caption)
        is ContentBlock.Video -> imageBlockView(block.coverImageName, block.title)
        is ContentBlock.Exercise -> exerciseReferenceCard(block.exerciseId, onClick)
        is ContentBlock.Tip -> exerciseTipBlockView(block)
    }
}

/** A link to an exercise of the library; an id the library lacks is shown as it is. */
@Composable
fun exerciseReferenceCard(exerciseId: String, onExerciseClick: (String) -> Unit) {
    val exercise = ExerciseLibrary.findById(exerciseId)
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = StringCallback(1, exerciseId, onExerciseClick) as () -> Unit),
        shape = RoundedCornerShape(12.dp),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(exercise?.name ?: exerciseId, fontWeight = FontWeight.Medium)
                exercise?.let { Text(it.englishName, style = MaterialTheme.typography.bodySmall) }
            }
            Text("→", color = MaterialTheme.colorScheme.primary)
        }
    }
}

/** A muscle chip labelled with the registry's name for the id. */
@Composable
fun muscleChip(muscle: String, onClick: (String) -> Unit) {
    Card(
        modifier = Modifier.clickable(onClick = StringCallback(2, muscle, onClick) as () -> Unit),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
    ) {
        with(MuscleChipContent(MuscleRegistry.findById(muscle)?.name ?: muscle)) { invoke() }
    }
}

/** A tip card in its style's colours. */
@Composable
fun exerciseTipBlockView(tip: ContentBlock.Tip) {
    val color = tipColor(tip.style)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.12f).compositeOver(MaterialTheme.colorScheme.surface)),
    ) {
        with(TipBlockContent(tip, color)) { invoke() }
    }
}

/** The exercise screens' name for [markdownText]. */
@Composable
fun exerciseMarkdownText(markdown: String) = markdownText(markdown)

/** The exercise's name over its English name. */
class ExerciseHeaderContent(private val exercise: ExerciseDetail) : Function3<Any?, Any?, Any?, Any?> {
    /** As a lazy list item's content, called with the item scope, composer and flags. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeWith(composer) { invoke() }
    @Composable
    operator fun invoke() {
        Column {
            Text(exercise.name, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Text(
                exercise.englishName,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            )
        }
    }
}

/** The exercise's summary (kind 1, the only one the detail list asks for). */
class ExerciseSlotContent(private val exercise: ExerciseDetail, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /** As a lazy list item's content, called with the item scope, composer and flags. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeWith(composer) { invoke() }
    @Composable
    operator fun invoke() {
        if (kind == 1 && exercise.summary.isNotEmpty()) {
            Text(exercise.summary, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/** Category, equipment, difficulty and tags, each line only when it has a value. */
class ExerciseInfoContent(private val exercise: ExerciseDetail) : Function3<Any?, Any?, Any?, Any?> {
    /** As a lazy list item's content, called with the item scope, composer and flags. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeWith(composer) { invoke() }
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            infoLine("部位", exercise.category)
            infoLine("器械", exercise.equipment.joinToString("、"))
            infoLine("难度", exercise.difficulty)
            infoLine("标签", exercise.tags.joinToString(" ") { "#$it" })
        }
    }

    @Composable
    private fun infoLine(label: String, value: String) {
        if (value.isEmpty()) return
        Row {
            Text(label, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.width(8.dp))
            Text(value, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The target muscles card, whose chips hand the muscle's id to onMuscleClick. */
class ExerciseActionsContent(private val exercise: ExerciseDetail, private val onMuscleClick: (String) -> Unit) : Function3<Any?, Any?, Any?, Any?> {
    /** As a lazy list item's content, called with the item scope, composer and flags. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeWith(composer) { invoke() }
    @Composable
    operator fun invoke() {
        targetMusclesCard(exercise.targetMuscles, onMuscleClick)
    }
}
