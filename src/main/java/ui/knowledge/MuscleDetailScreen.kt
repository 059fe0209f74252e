package ui.knowledge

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.food.ScreenActionLambda
import com.ixtevel.android.model.ContentBlock
import com.ixtevel.android.model.ContentSection
import com.ixtevel.android.model.ExerciseLibrary
import com.ixtevel.android.model.MuscleDetail
import com.ixtevel.android.model.TipStyle
import com.ixtevel.android.ui.knowledge.MuscleDetailViewModel

/** The muscle detail route; without a view model handed in, Hilt provides it. */
@Composable
fun MuscleDetailScreen(
    muscleId: String,
    onBack: () -> Unit,
    onExerciseClick: (String) -> Unit,
    viewModel: MuscleDetailViewModel?,
) {
    muscleDetailScreen(muscleId, onBack, onExerciseClick, viewModel ?: hiltViewModel())
}

/** Loads the muscle once per id, then shows loading, the error or its content. */
@Composable
fun muscleDetailScreen(
    muscleId: String,
    onBack: () -> Unit,
    onExerciseClick: (String) -> Unit,
    viewModel: MuscleDetailViewModel,
) {
    LaunchedEffect(muscleId) { viewModel.loadMuscle(muscleId) }
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(topBar = composableAs(TopAppBarContent(uiState, onBack, 1))) { padding ->
        MuscleDetailBody({ block -> ExerciseClickAction(onExerciseClick, block, 0).invoke() }, uiState)(padding)
    }
}

/** The summary, then each section's title and blocks; an exercise block hands itself to onClick. */
@Composable
fun muscleDetailContent(muscle: MuscleDetail, modifier: Modifier, onClick: (ContentBlock) -> Unit) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ScreenActionLambda(5, muscle, onClick) as LazyListScope.() -> Unit,
    )
}

/** One content block of a muscle's section. A video shows its cover and title. */
@Composable
fun contentBlockView(block: ContentBlock, muscleId: String, onClick: (ContentBlock) -> Unit) {
    when (block) {
        is ContentBlock.Text -> markdownText(block.markdown)
        is ContentBlock.Image -> imageBlockView(block.name, block.caption)
        is ContentBlock.Video -> imageBlockView(block.coverImageName, block.title)
        is ContentBlock.Exercise -> exerciseBlockView(block.exerciseId) { onClick(block) }
        is ContentBlock.Tip -> tipBlockView(block)
    }
}

/** A tip card in its style's colours. */
@Composable
fun tipBlockView(tip: ContentBlock.Tip) {
    val color = tipColor(tip.style)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = color),
    ) {
        TipBlockContent2(color.copy(alpha = 0.12f).compositeOver(MaterialTheme.colorScheme.surface), tip, color)(this)
    }
}

/** An image by its name, as a plain placeholder area, with its caption below. */
@Composable
fun imageBlockView(name: String, caption: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) { Text(name, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        if (caption.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            Text(caption, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A link to an exercise of the library; an id the library lacks is shown as it is. */
@Composable
fun exerciseBlockView(exerciseId: String, onExerciseClick: (String) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = StringCallback(0, exerciseId, onExerciseClick) as () -> Unit),
        shape = RoundedCornerShape(12.dp),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("🏋️")
            Spacer(Modifier.width(8.dp))
            Text(
                ExerciseLibrary.findById(exerciseId)?.name ?: exerciseId,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text("→", color = MaterialTheme.colorScheme.primary)
        }
    }
}

@Composable
fun markdownText(markdown: String) {
    Text(markdown, style = MaterialTheme.typography.bodyMedium)
}

/** A section's bold title. */
class SectionLambda(private val section: ContentSection) : Function3<Any?, Any?, Any?, Any?> {
    /** As a lazy list item's content, called with the item scope, composer and flags. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeWith(composer) { invoke() }
    @Composable
    operator fun invoke() {
        Text(section.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}

/** The top bar title: the loaded exercise's (kind 0) or muscle's name, else the screen's name. */
class TopAppBarTitle(private val uiState: State<*>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    /** As a top bar's title slot, called with the composer and flags. */
    override fun invoke(composer: Any?, changed: Any?): Any? = composeWith(composer) { invoke() }

    @Composable
    operator fun invoke() {
        val title = when (kind) {
            0 -> (uiState.value as ExerciseDetailUiState).exercise?.name ?: "动作详情"
            else -> (uiState.value as MuscleDetailUiState).muscle?.name ?: "肌肉详情"
        }
        Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

internal fun tipColor(style: TipStyle): Color = when (style) {
    TipStyle.INFO -> Color(0xFF1E88E5)
    TipStyle.WARNING -> Color(0xFFFB8C00)
    TipStyle.DANGER -> Color(0xFFE53935)
    TipStyle.SUCCESS -> Color(0xFF43A047)
}
