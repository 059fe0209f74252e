package ui.knowledge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Runs [content] in the composition of [composer]: the lambda classes that Compose calls with
 * (..., composer, changed) draw through it.
 */
@Suppress("UNCHECKED_CAST")
fun composeWith(composer: Any?, content: @Composable () -> Unit): Any? {
    (content as (Composer, Int) -> Unit)(composer as Composer, 0)
    return Unit
}

/** The knowledge screens' back arrow, the content of their top bars' icon buttons. */
object KnowledgeBackIcon : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        composeWith(composer) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
}

/** A top bar's fixed title. */
class KnowledgeTitle(private val title: String) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeWith(composer) { Text(title) }
}

/** A text button's fixed label (the button's RowScope content). */
class ButtonLabel(private val label: String) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composeWith(composer) { Text(label) }
}

/** The 8dp gap after each category of the muscle list. */
object MuscleKnowledgeSpacer : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        composeWith(composer) { Spacer(Modifier.height(8.dp)) }
}

/**
 * A top app bar for Java callers, which can't call the library's by its JVM name: [actions] may be
 * null; on the surface colour when [onSurface], else in the default colours.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: (@Composable RowScope.() -> Unit)?,
    onSurface: Boolean,
) {
    TopAppBar(
        title,
        navigationIcon = navigationIcon,
        actions = actions ?: {},
        colors = if (onSurface) TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface) else TopAppBarDefaults.topAppBarColors(),
    )
}

/**
 * Hands a composable lambda instance on as the composable function type its parameter expects.
 * An explicit cast would check the function's arity, which a ComposableLambda (every arity at
 * once) fails.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(lambda: Any): T = lambda as T
