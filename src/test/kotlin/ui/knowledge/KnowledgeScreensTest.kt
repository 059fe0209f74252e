/*
 * Tests the knowledge screens one at a time, outside the app's navigation. Each screen is given
 * its own view model built on a knowledge manager over the application context. Clicks are
 * recorded in plain fields instead of being navigated. Alongside the UI checks, one test checks
 * that every built-in muscle and exercise has a knowledge entry whose name matches.
 */
package ui.knowledge

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.ixtevel.android.knowledge.ExerciseKnowledgeManager
import com.ixtevel.android.knowledge.MuscleKnowledgeManager
import com.ixtevel.android.model.ExerciseLibrary
import com.ixtevel.android.model.MuscleCategory
import com.ixtevel.android.model.MuscleRegistry
import com.ixtevel.android.ui.knowledge.ExerciseDetailViewModel
import com.ixtevel.android.ui.knowledge.MuscleDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KnowledgeScreensTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withComposeActivity(rule)

    /**
     * A getter, so each use asks for the current application context.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Holds the id last passed to a click callback. JUnit's new instance per test resets it to
     * empty.
     */
    private var opened = ""

    private fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun muscleListShowsCategoriesAndOpensTheTappedMuscle() {
        rule.setContent { muscleKnowledgeListScreen(onBack = {}, onMuscleClick = { opened = it }) }
        // Scrolling to each category's display name fails the test if any category header is
        // missing from the list.
        MuscleCategory.entries.forEach { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(it.displayName)) }
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("小腿肌群"))
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("背阔肌"))
        rule.onNodeWithText("背阔肌").performClick()
        assertEquals("latissimusDorsi", opened)
    }

    @Test
    fun everyRegistryEntryHasKnowledge() = runBlocking {
        val muscles = MuscleKnowledgeManager(context)
        val exercises = ExerciseKnowledgeManager(context)
        // A missing entry gives null, which fails against the registry name just as a wrong name
        // would.
        MuscleRegistry.allMuscles.forEach { assertEquals(it.name, muscles.getMuscle(it.id)?.name) }
        ExerciseLibrary.builtInExercises.forEach { assertEquals(it.name, exercises.getExercise(it.id)?.name) }
    }

    @Test
    fun muscleDetailShowsNameSummaryAndOpensAnExercise() {
        // Arguments in order: muscle id, back callback, exercise-click callback, view model.
        rule.setContent { MuscleDetailScreen("pectoralisMajor", {}, { opened = it }, MuscleDetailViewModel(MuscleKnowledgeManager(context))) }
        // The detail loads asynchronously, so the test waits for its subtitle before checking
        // other text.
        waitFor("Pectoralis Major · 胸部")
        rule.onNodeWithText("胸大肌").assertExists()
        rule.onNodeWithText("杠铃卧推").performClick()
        assertEquals("barbell_bench_press", opened)
    }

    @Test
    fun unknownMuscleShowsTheError() {
        // An id that the knowledge manager does not know gives the "加载失败" (load failed) state
        // instead of a crash.
        rule.setContent { MuscleDetailScreen("noSuchMuscle", {}, {}, MuscleDetailViewModel(MuscleKnowledgeManager(context))) }
        waitFor("加载失败")
    }

    @Test
    fun exerciseListFiltersByBodyPartAndTag() {
        rule.setContent { ExerciseListScreen(onBack = {}, onExerciseClick = { opened = it }) }
        // Filters combine: after 背部 (back), the bench press is hidden. After adding the 杠铃
        // (barbell) tag, the pull-up is hidden too, and only barbell back exercises such as the
        // row remain.
        rule.onNodeWithText("背部").performClick()
        rule.onNodeWithText("引体向上").assertExists()
        rule.onNodeWithText("杠铃卧推").assertDoesNotExist()
        rule.onNodeWithText("杠铃").performClick()
        rule.onNodeWithText("杠铃划船").assertExists()
        rule.onNodeWithText("引体向上").assertDoesNotExist()
        rule.onNodeWithText("杠铃划船").performClick()
        assertEquals("barbell_row", opened)
    }

    @Test
    fun exerciseDetailShowsTargetsAndRelatedAndOpensThem() {
        var muscle = ""
        rule.setContent {
            // The exercise-click callback fills opened, and the muscle-click callback fills
            // muscle.
            ExerciseDetailScreen("barbell_bench_press", {}, { opened = it }, { muscle = it }, ExerciseDetailViewModel(ExerciseKnowledgeManager(context)))
        }
        waitFor("目标肌群")
        rule.onNodeWithText("三角肌前束").assertExists()
        rule.onNodeWithText("胸大肌").performClick()
        assertEquals("pectoralisMajor", muscle)
        // The related exercises lie below the fold, so the list is scrolled to the incline press
        // before the tap.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("上斜杠铃卧推"))
        rule.onNodeWithText("上斜杠铃卧推").performClick()
        assertEquals("incline_barbell_bench", opened)
    }
}
