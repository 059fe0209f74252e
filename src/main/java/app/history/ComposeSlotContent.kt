/*
 * Provides two composable slot bodies chosen by an integer variant, plus four fixed lazy-list item
 * bodies in the companion. Each instance is called with a composer as its second argument and an
 * int of change flags as its third; the first argument is ignored. Variant 0 shows an icon button
 * only while the observed state holds a SessionSuccess, and its click goes to a remembered
 * MultiActionLambda that passes the session id to the callback. Variant 1 renders an account
 * header card from a SettingsUiState. The private runComposable helper invokes each composable
 * body directly with the caller's composer.
 */
package app.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.settings.ui.AccountHeaderCard
import app.settings.ui.SettingsUiState

class ComposeSlotContent private constructor(
    val variant: Int,
    val onAction: (Any?) -> Unit,
    val uiState: androidx.compose.runtime.State<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The two public constructors take the same types in opposite order, and that order alone
     * picks the variant: (state, callback) gives 0 and (callback, state) gives 1.
     */
    constructor(
        uiState: androidx.compose.runtime.State<Any?>,
        onAction: (Any?) -> Unit,
    ) : this(0, onAction, uiState)

    constructor(
        onAction: (Any?) -> Unit,
        uiState: androidx.compose.runtime.State<Any?>,
    ) : this(1, onAction, uiState)

    /**
     * Any variant other than 0 takes the settings branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> {
            val composer = p2 as androidx.compose.runtime.Composer
            val invalidationState = (p3 as Number).toInt()
            // When the flags masked by 0x11 equal 16 and the composer reports that it may skip,
            // the earlier output is reused and nothing below runs, including tracing.
            if ((invalidationState and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1202591334, invalidationState, -1, "com.ixtevel.android.ui.history.WorkoutDetailScreen.<anonymous>.<anonymous> (WorkoutDetailScreen.kt:93)")
                }
                val state = uiState
                // For any other state value nothing is emitted, so the button is absent until the
                // state holds a SessionSuccess again.
                if (state.value is SessionSuccess) {
                    composer.startReplaceGroup(-939378037)
                    // The click handler is rebuilt only when the state object or the callback
                    // differs from the last composition; otherwise the cached one is reused. The
                    // replace group keeps this remembered slot apart from the path that emits
                    // nothing.
                    val changed = composer.changed(state) or composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        // Kind 1 reads the state when it is clicked, not now, so the id it sends
                        // belongs to the session that is current at click time.
                        remembered = MultiActionLambda(1, onAction, state)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    runComposable(composer) {
                        IconButton(onClick = onClick, content = ui.knowledge.composableAs(ComposableSingletonsDetail.lambda8))
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }

        else -> {
            val composer = p2 as androidx.compose.runtime.Composer
            val invalidationState = (p3 as Number).toInt()
            if ((invalidationState and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-802464619, invalidationState, -1, "com.ixtevel.android.ui.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:63)")
                }
                // The cast throws ClassCastException if the state holds anything other than a
                // SettingsUiState.
                val settingsState = uiState.value as SettingsUiState
                runComposable(composer) {
                    // A null title, nickname or avatar URL becomes an empty string, and the
                    // callback is passed straight through as the click handler.
                    AccountHeaderCard(loggedIn = settingsState.isLoggedIn, title = settingsState.loginTitle.orEmpty(), nickname = settingsState.nickname.orEmpty(), avatarUrl = settingsState.avatarUrl.orEmpty(), onClick = onAction)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
            Unit
        }
    }

    // The settings list's fixed items between its rows: gaps, and the About header before the last card.
    companion object {
        val first: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
        /**
         * The second and fourth items reuse the same 16 dp spacer lambda as the first instead of
         * creating new ones.
         */
        val second: @Composable LazyItemScope.() -> Unit = first
        val third: @Composable LazyItemScope.() -> Unit = { Text("关于", color = Color.Gray, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 4.dp)) }
        val fourth: @Composable LazyItemScope.() -> Unit = first
    }
}

// Runs a composable block directly with the supplied composer.
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
