/*
 * Renders the account settings body as a lazy column that fills the area inside the given padding,
 * with 16 dp around and between items. The class is a function value taking padding, a Composer
 * and change flags. It uses the flags to decide whether to skip. Otherwise it builds
 * AccountSettingsListContent from its captured values, keeps it in the composer's remembered slot,
 * and reuses it until a compared value changes.
 */
package app.settings.ui

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.ixtevel.android.ui.settings.AccountSettingsViewModel

import settingslist.AccountSettingsListContent
import shared.AccountSettingsItem

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class AccountSettingsContent(
    val context: Context,
    val expandedState: MutableState<Boolean>,
    val dialogState: MutableState<AccountSettingsDialogState?>,
    val accountState: State<AccountSettingsUiState>,
    val viewModel: AccountSettingsViewModel,
    val navController: AccountSettingsItem,
    val onBack: Function0<Unit>,
    val onLogout: Function0<Unit>
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var `$dirty`: Int

        `$dirty` = changed
        // When the caller has not already reported the padding's state in these bits, ask the
        // composer and record 4 for changed or 2 for unchanged.
        if (changed and 6 == 0) {
            `$dirty` = `$dirty` or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skipping needs the padding bits to read unchanged and bit 16 to be set. For example,
        // changed = 16 with equal padding gives dirty 18, and 18 and 19 is 18, so the previous
        // output is kept when the composer allows skipping.
        if (`$dirty` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1674364380,
                    `$dirty`,
                    -1,
                    "com.ixtevel.android.ui.settings.AccountSettingsScreen.<anonymous> (AccountSettingsScreen.kt:77)"
                )
            }

            // The same 16 is used for the content padding and the gap between items.
            val modifier = Modifier.fillMaxSize().padding(paddingValues)
            val spacing = 16f
            val contentPadding = PaddingValues(Dp(spacing))
            val verticalArrangement = Arrangement.spacedBy(Dp(spacing))

            // List content is remembered and rebuilt when any captured value changes
            composer.startReplaceGroup(445473241)
            // The non-short-circuit or runs every check, so each value's comparison slot is
            // updated even after an earlier one reports a change.
            val invalid = composer.changed(accountState) or composer.changedInstance(navController) or
                composer.changedInstance(viewModel) or composer.changedInstance(context) or
                composer.changed(onBack) or composer.changed(onLogout)
            var content: Any? = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, as on the first composition.
            if (invalid || content === Composer.Empty) {
                val listContent = AccountSettingsListContent(
                    context, expandedState, dialogState, accountState, viewModel, navController, onBack, onLogout
                )
                composer.updateRememberedValue(listContent)
                content = listContent
            }
            // The list content object is used directly as the LazyListScope builder, so it must be
            // usable as that function type.
            val itemsContent = content as Function1<LazyListScope, Unit>
            composer.endReplaceGroup()
            LazyDslKt.LazyColumn(
                modifier, null, contentPadding, false, verticalArrangement, null, null, false, itemsContent,
                composer, 24960, 234
            )

            // The end event is guarded by the same check as the start, so the two stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
