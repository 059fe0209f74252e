package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.auth.ServiceFactory
import helpers.ComposeNodeHelper
import theme.ThemeOption

/**
 * Card content of the theme preview section: a full-width button followed by
 * a "progress" label row and a progress bar, all tinted with the theme color.
 */
class ProgressCardContent(
    val theme: ThemeOption,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Bit 0 clear and bit 4 set in the changed flags, with the composer allowing it, means
        // nothing here needs recomposing, so the whole group is skipped.
        if ((p3 and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key and label only identify this group in trace output, and the call runs
                // only while tracing.
                ComposerKt.traceEventStart(1182535259, p3, -1, "com.sampleapp.android.ui.settings.PreviewSection.<anonymous>.<anonymous> (ThemePickerScreen.kt:182)")
            }
            val companion = Modifier.Companion
            val modifier = companion.padding(16.dp)
            val arrangement = Arrangement
            val vertical = arrangement.spacedBy(12.dp)
            val alignment = Alignment.Companion

            // Outer column node
            val policy = ColumnKt.columnMeasurePolicy(vertical, alignment.Start, p2, 6)
            val keyHash = ComposablesKt.getCurrentCompositeKeyHash(p2, 0)
            val localMap = p2.currentCompositionLocalMap
            val modifier1 = ComposedModifierKt.materializeModifier(p2, modifier)
            val node = ComposeUiNode.Companion
            val constructor = node.Constructor
            // A node cannot be emitted without an applier, so invalidApplier reports that instead
            // of continuing.
            if (p2.applier == null) {
                ComposablesKt.invalidApplier()
            }
            p2.startReusableNode()
            // The first composition creates the column node, and later ones reuse the node already
            // held by the composer.
            if (p2.inserting) {
                p2.createNode(constructor)
            } else {
                p2.useNode()
            }
            val composer1 = Updater.constructor_impl(p2)
            val setKeyHash = ComposeNodeHelper.applyPolicyAndLocals(node, composer1, policy, composer1, localMap)
            // The key hash is written on insert or when it differs from the stored one, so it is
            // not rewritten on every recomposition.
            if (composer1.inserting || composer1.rememberedValue() != keyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer1, keyHash, setKeyHash)
            }
            Updater.set_impl_2(composer1, modifier1, node.SetModifier)

            p2.startReplaceGroup(221192373)
            // The click handler is created once and remembered, so every recomposition passes the
            // same instance to Button.
            var onClick = p2.rememberedValue()
            if (onClick === Composer.Empty) {
                onClick = ServiceFactory(8)
                p2.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onButtonClick = onClick as () -> Unit
            p2.endReplaceGroup()
            // Emitted inside the outer column, so it is the first child and sits above the
            // progress block at full width.
            ButtonKt.Button(
                onButtonClick, companion.fillMaxWidth(), false, null,
                ButtonDefaults.buttonColors_ro_MJ88(theme.color(), 0L, 0L, 0L, p2, ButtonDefaults.`$stable` shl 12, 14), null,
                null, null, null, ActivityLambdas.buttonContent, p2, 805306422, 492,
            )

            // Inner column node
            val policy1 = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, p2, 0)
            val keyHash1 = ComposablesKt.getCurrentCompositeKeyHash(p2, 0)
            val localMap1 = p2.currentCompositionLocalMap
            val modifier3 = ComposedModifierKt.materializeModifier(p2, companion)
            val constructor1 = node.Constructor
            if (p2.applier == null) {
                ComposablesKt.invalidApplier()
            }
            p2.startReusableNode()
            if (p2.inserting) {
                p2.createNode(constructor1)
            } else {
                p2.useNode()
            }
            val composer2 = Updater.constructor_impl(p2)
            val setKeyHash1 = ComposeNodeHelper.applyPolicyAndLocals(node, composer2, policy1, composer2, localMap1)
            if (composer2.inserting || composer2.rememberedValue() != keyHash1) {
                ComposeNodeHelper.updateCompositeKeyHash(keyHash1, composer2, keyHash1, setKeyHash1)
            }
            Updater.set_impl_2(composer2, modifier3, node.SetModifier)

            // Label row node
            val modifier4 = companion.fillMaxWidth()
            // SpaceBetween pushes the label and the percentage to opposite edges of the full-width
            // row.
            val policy2 = RowKt.rowMeasurePolicy(arrangement.SpaceBetween, alignment.Top, p2, 6)
            val keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(p2, 0)
            val localMap2 = p2.currentCompositionLocalMap
            val modifier5 = ComposedModifierKt.materializeModifier(p2, modifier4)
            val constructor2 = node.Constructor
            if (p2.applier == null) {
                ComposablesKt.invalidApplier()
            }
            p2.startReusableNode()
            if (p2.inserting) {
                p2.createNode(constructor2)
            } else {
                p2.useNode()
            }
            val composer3 = Updater.constructor_impl(p2)
            val setKeyHash2 = ComposeNodeHelper.applyPolicyAndLocals(node, composer3, policy2, composer3, localMap2)
            if (composer3.inserting || composer3.rememberedValue() != keyHash2) {
                ComposeNodeHelper.updateCompositeKeyHash(keyHash2, composer3, keyHash2, setKeyHash2)
            }
            Updater.set_impl_2(composer3, modifier5, node.SetModifier)
            TextKt.Text__4IGK_g(
                "进度", null, Color.Gray, 14.sp, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, p2, 3462, 0, 131058,
            )
            // Hard-coded to match the 0.75f progress below: 0.75 × 100 = 75%.
            TextKt.Text__4IGK_g(
                "75%", null, theme.color(), 14.sp, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, p2, 199686, 0, 131026,
            )
            // Closes only the label row, leaving both columns open for the progress bar.
            p2.endNode()

            androidx.compose.material3.a_2.C(4, companion, p2, 6)
            ProgressIndicatorKt.LinearProgressIndicator__5eSR_E_2(
                0.75f,
                companion.fillMaxWidth(), theme.color(), 0L, 0, p2, 54, 24,
            )
            // Closes the inner and outer column nodes and reports whether tracing is active
            if (ComposeNodeHelper.endNodesAndIsTracing(p2)) {
                // Paired with the traceEventStart above, so it runs only while tracing.
                ComposerKt.traceEventEnd()
            }
        }
    }
}
