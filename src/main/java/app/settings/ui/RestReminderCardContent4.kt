package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActiveKt
import androidx.compose.material.icons.filled.VibrationKt
import androidx.compose.material.icons.filled.VolumeUpKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.ui.settings.RestReminderViewModel

import helpers.OutlinedCalls

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * Content of the "Reminder Methods" card.
 * Contains sound, haptics, and pop-up alert toggles.
 */
class RestReminderCardContent4(
    val viewModel: RestReminderViewModel,
    val configState: State<RestReminderConfig>
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Suppression covers the casts of remembered values back to Function1 below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // (changed and 0x11) == 16 skips only when 0x10 is set and the low bit is clear. For
        // example, 16 can skip if the composer allows it, but 17 always re-emits the card.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    825851809,
                    changed,
                    -1,
                    "com.ixtevel.android.ui.settings.RestReminderSettingsScreen.<anonymous>.<anonymous>.<anonymous> (RestReminderSettingsScreen.kt:277)"
                )
            }

            // Column node holding the card rows
            val companion = Modifier.Companion
            // Rows stack from the top and align to the start edge.
            val measurePolicy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val nodeModifier = ComposedModifierKt.materializeModifier(composer, companion)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor: Function0<ComposeUiNode> = nodeCompanion.Constructor
            // Stops here rather than emit a node with no applier to attach it to.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; later passes reuse the existing node.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater.constructor_impl(composer)
            val setCompositeKeyHash =
                OutlinedCalls.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
            // The key hash is written only on insert or when the remembered hash differs, so
            // unchanged passes skip the write.
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                OutlinedCalls.setCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is applied after the measure policy and locals are set on the node.
            Updater.set_impl(updater, nodeModifier, nodeCompanion.SetModifier)

            val padding = 16f

            // Section title
            TextKt.Text__4IGK_g(
                "提醒方式",
                PaddingKt.padding_3ABfNKs(companion, Dp.constructor_impl(padding)),
                0L, TextUnitKt.getSp(16), null, FontWeight.Medium, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131028
            )

            // Sound toggle
            val volumeUp: ImageVector = VolumeUpKt.getVolumeUp(Icons.Default)
            // Reading configState.value here ties this content to config changes, so flipping a
            // toggle recomposes the card.
            val useSound = configState.value.useSound
            // Each toggle's remembered lambda lives in its own replace group. The three group keys
            // must stay distinct or the lambdas would share a slot.
            composer.startReplaceGroup(1694073994)
            val soundChanged = composer.changedInstance(viewModel)
            var onSoundToggle: Any? = composer.rememberedValue()
            // The lambda is rebuilt only for a new viewModel instance or an empty slot. Otherwise
            // the same instance is passed, so the row sees a stable callback.
            if (soundChanged || onSoundToggle === Composer.Empty) {
                onSoundToggle = { enabled: Boolean -> viewModel.toggleSound(enabled) }
                composer.updateRememberedValue(onSoundToggle)
            }
            val soundToggle = onSoundToggle as Function1<Boolean, Unit>
            composer.endReplaceGroup()
            ReminderOptionItem(volumeUp, "声音提醒", "播放提示音", useSound, soundToggle, composer, 432)

            // The divider is inset 16dp on both sides and drawn in light gray at 30% alpha.
            val dividerModifier = PaddingKt.`padding_VpY3zN4$default`(companion, Dp.constructor_impl(padding), 0.0f, 2, null)
            DividerKt.HorizontalDivider_9IZ8Weo(
                dividerModifier, 0.0f,
                Color.`copy_wmQWz5c$default`(Color.Companion.getLightGray_0d7_KjU(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null),
                composer, 390, 2
            )

            // Haptics toggle
            val vibration: ImageVector = VibrationKt.getVibration(Icons.Default)
            val useHaptics = configState.value.useHaptics
            // Same remember pattern as the sound toggle, with its own group key.
            composer.startReplaceGroup(1694093964)
            val hapticsChanged = composer.changedInstance(viewModel)
            var onHapticsToggle: Any? = composer.rememberedValue()
            if (hapticsChanged || onHapticsToggle === Composer.Empty) {
                onHapticsToggle = { enabled: Boolean -> viewModel.toggleHaptics(enabled) }
                composer.updateRememberedValue(onHapticsToggle)
            }
            val hapticsToggle = onHapticsToggle as Function1<Boolean, Unit>
            composer.endReplaceGroup()
            ReminderOptionItem(vibration, "震动提醒", "手机震动", useHaptics, hapticsToggle, composer, 432)

            DividerKt.HorizontalDivider_9IZ8Weo(
                PaddingKt.`padding_VpY3zN4$default`(companion, Dp.constructor_impl(padding), 0.0f, 2, null), 0.0f,
                Color.`copy_wmQWz5c$default`(Color.Companion.getLightGray_0d7_KjU(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null),
                composer, 390, 2
            )

            // Alert toggle
            val notificationsActive: ImageVector = NotificationsActiveKt.getNotificationsActive(Icons.Default)
            val useAlert = configState.value.useAlert
            // Same remember pattern as the sound toggle, with its own group key.
            composer.startReplaceGroup(1694114314)
            val alertChanged = composer.changedInstance(viewModel)
            var onAlertToggle: Any? = composer.rememberedValue()
            if (alertChanged || onAlertToggle === Composer.Empty) {
                onAlertToggle = { enabled: Boolean -> viewModel.toggleAlert(enabled) }
                composer.updateRememberedValue(onAlertToggle)
            }
            val alertToggle = onAlertToggle as Function1<Boolean, Unit>
            composer.endReplaceGroup()
            ReminderOptionItem(notificationsActive, "弹窗提醒", "显示弹窗通知", useAlert, alertToggle, composer, 432)

            // This closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
