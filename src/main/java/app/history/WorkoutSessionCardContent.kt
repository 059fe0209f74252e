package app.history

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import icons.getActivityIcon
import app.util.AppUtils
import helpers.ComposeNodeHelper
import com.ixtevel.android.model.WorkoutSession
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.functions.Function3

class WorkoutSessionCardContent(
    @JvmField val session: WorkoutSession,
    @JvmField val dateFormat: SimpleDateFormat,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(columnScope: ColumnScope, composer: Composer, intValue: Int) {
        // When the masked change bits equal 16 and the composer is skipping, the previous output
        // is reused and nothing below runs.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        
        // Tracing is opt-in, and each start here must be matched by the traceEventEnd at the
        // bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1811937552, intValue, -1,
                "com.ixtevel.android.ui.history.WorkoutSessionCard.<anonymous> (HistoryScreen.kt:566)"
            )
        }
        
        // The row fills the card width and has 16 dp padding on every side.
        val textPlaceable = PaddingKt.padding_3ABfNKs(
            SizeKt.fillMaxWidth(Modifier, 1.0f), Dp.constructor_impl(16.0f)
        )
        
        val weight = RowKt.rowMeasurePolicy(
            Arrangement.start, Alignment.centerVertically, composer, 48
        )
        
        val paintingGroup = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val subLevelReform = composer.currentCompositionLocalMap
        val fetchedForMetadata = ComposedModifierKt.materializeModifier(composer, textPlaceable)
        val applyQualifierTool = ComposeUiNode
        val getterForMode = applyQualifierTool.constructor
        
        // Each child node follows the same order: check the applier, start the node, then reuse it
        // when recomposing or create it when inserting. Every start needs a matching end, or the
        // node tree shifts.
        if (composer.applier == null) ComposablesKt.invalidApplier()
        composer.startReusableNode()
        if (!composer.inserting) composer.useNode()
        else composer.createNode(getterForMode)
        
        val updater = Updater.constructor_impl(composer)
        val segment3 = ComposeNodeHelper.setPolicyAndLocals(applyQualifierTool, updater, weight, updater, subLevelReform)
        // The composite key hash is written only on first insertion or when it has changed, which
        // avoids redundant writes.
        if (updater.inserting || updater.rememberedValue() != paintingGroup)
            ComposeNodeHelper.setCompositeKeyHash(paintingGroup, updater, paintingGroup, segment3)
        
        Updater.set_impl_2(updater, fetchedForMetadata, applyQualifierTool.setModifier)
        val rowScope = RowScopeInstance
        // Activity icon
        val modifier2 = ClipKt.clip(
            SizeKt.size_3ABfNKs(Modifier, Dp.constructor_impl(48.0f)), RoundedCornerShapeKt.circleShape
        )
        
        val backgroundColor = session.activity.chartColor_0d7_KjU
        // The circle uses the activity colour with alpha set to 0.15 and red, green and blue kept.
        // For example, a pure red becomes red at 15% opacity behind the full-strength icon.
        val incident = BackgroundKt.background_bw27NRU(
            modifier2,
            Color.copy_wmQWz5c(
                backgroundColor, 0.15f,
                Color.getRed_impl(backgroundColor),
                Color.getGreen_impl(backgroundColor),
                Color.getBlue_impl(backgroundColor)
            ),
            RectangleShapeKt.rectangleShape
        )
        val columnDebugShadow = Alignment.center
        val activitySnapshot = BoxKt.maybeCachedBoxMeasurePolicy(columnDebugShadow, false)
        val backgroundComposable = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val boxLocalMap = composer.currentCompositionLocalMap
        val alpha0ActivityIcon = ComposedModifierKt.materializeModifier(composer, incident)
        val rowAlignment = applyQualifierTool.constructor
        
        if (composer.applier == null) ComposablesKt.invalidApplier()
        composer.startReusableNode()
        if (!composer.inserting) composer.useNode()
        else composer.createNode(rowAlignment)
        
        val ref10 = Updater.constructor_impl(composer)
        val notifier = ComposeNodeHelper.setPolicyAndLocals(applyQualifierTool, ref10, activitySnapshot, ref10, boxLocalMap)
        if (ref10.inserting || ref10.rememberedValue() != backgroundComposable)
            ComposeNodeHelper.setCompositeKeyHash(backgroundComposable, ref10, backgroundComposable, notifier)
        
        Updater.set_impl_2(ref10, alpha0ActivityIcon, applyQualifierTool.setModifier)
        val activityIcon = getActivityIcon(session.activity, composer)
        val iconTint = session.activity.chartColor_0d7_KjU
        // The icon is tinted with the same colour at full opacity, so it stands out against its
        // faded 48 dp background.
        Icon(activityIcon, null, SizeKt.size_3ABfNKs(Modifier, Dp.constructor_impl(24.0f)), iconTint, composer, 432, 0)
        // This closes the icon box; the row stays open for the next two columns.
        composer.endNode()
        
        androidx.compose.material3.a_2.v(12, Modifier, composer, 6)
        
        // Activity details
        val started = with(rowScope) { Modifier.weight(1.0f, true) }
        val alpha40Diamond = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
        val ref4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val snapshot = composer.currentCompositionLocalMap
        val alpha60Diamond = ComposedModifierKt.materializeModifier(composer, started)
        val detailsConstructor = applyQualifierTool.constructor
        
        if (composer.applier == null) ComposablesKt.invalidApplier()
        composer.startReusableNode()
        if (!composer.inserting) composer.useNode()
        else composer.createNode(detailsConstructor)
        
        val computeEngineC1 = Updater.constructor_impl(composer)
        val detailsKeyHashSetter = ComposeNodeHelper.setPolicyAndLocals(applyQualifierTool, computeEngineC1, alpha40Diamond, computeEngineC1, snapshot)
        if (computeEngineC1.inserting || computeEngineC1.rememberedValue() != ref4)
            ComposeNodeHelper.setCompositeKeyHash(ref4, computeEngineC1, ref4, detailsKeyHashSetter)
        
        Updater.set_impl_2(computeEngineC1, alpha60Diamond, applyQualifierTool.setModifier)
        Text(session.activityName, null, 0L, TextUnitKt.getSp(16), null, FontWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x00030C00, 0, 0x1FFD6)
        // startedAt is passed to Date(long), so it must be epoch milliseconds. The text follows
        // the caller's pattern and time zone.
        val computedHistoryWeightStatus = dateFormat.format(Date(session.startedAt))
        Text(computedHistoryWeightStatus, null, Color.gray_0d7_KjU, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x0D80, 0, 0x1FFF2)
        composer.endNode()
        
        // Stats
        val taskAlovAlphaZero = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.end, composer, 48)
        val accumulatedTimeIndicatorhours = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val subtotalInfoEntry = composer.currentCompositionLocalMap
        val progressIndicatorMode = ComposedModifierKt.materializeModifier(composer, Modifier)
        val indicatorTailRef = applyQualifierTool.constructor
        
        if (composer.applier == null) ComposablesKt.invalidApplier()
        composer.startReusableNode()
        if (!composer.inserting) composer.useNode()
        else composer.createNode(indicatorTailRef)
        
        val renderSpill = Updater.constructor_impl(composer)
        val statsKeyHashSetter = ComposeNodeHelper.setPolicyAndLocals(applyQualifierTool, renderSpill, taskAlovAlphaZero, renderSpill, subtotalInfoEntry)
        if (renderSpill.inserting || renderSpill.rememberedValue() != accumulatedTimeIndicatorhours)
            ComposeNodeHelper.setCompositeKeyHash(accumulatedTimeIndicatorhours, renderSpill, accumulatedTimeIndicatorhours, statsKeyHashSetter)
        
        Updater.set_impl_2(renderSpill, progressIndicatorMode, applyQualifierTool.setModifier)
        val nvAsset = session.formattedDuration
        Text(nvAsset, null, session.activity.chartColor_0d7_KjU, TextUnitKt.getSp(16), null, FontWeight.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x00030C00, 0, 0x1FFD2)
        // toInt drops the fraction without rounding, so 245.9 shows as 245, and a fixed suffix is
        // appended.
        val leastAppliedState = AppUtils.concatIntString(session.activeCaloriesKcal.toInt(), "\u5343\u5361")
        Text(leastAppliedState, null, Color.gray_0d7_KjU, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x0D80, 0, 0x1FFF2)
        
        // The stats column and outer row are still open at this point. This call must come last,
        // and its result decides whether the trace section is ended.
        if (ComposeNodeHelper.closeNodesAndCheckTrace(composer)) {
            ComposerKt.traceEventEnd()
        }
    }
}
