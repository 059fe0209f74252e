package app.settings.ui

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ui.ValueFilterCallback
import helpers.ComposeNodeHelper

/**
 * Content of [PhoneInputField]: a phone-number text field with a placeholder
 * shown while the value is empty.
 */
class PhoneInputFieldContent(
    val value: String,
    val placeholder: String,
    val onValueChange: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // With bit 0 clear and bit 1 set in the changed flags and the composer allowing it, the
        // content is skipped.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1254170234, p2, -1, "com.sampleapp.android.ui.settings.PhoneInputField.<anonymous> (ChangePhoneSheet.kt:335)")
            }
            val companion = Modifier.Companion
            val modifier = companion.padding(horizontal = 16.dp)

            // Box node holding the placeholder and the text field
            val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
            val keyHash = ComposablesKt.getCurrentCompositeKeyHash(p1, 0)
            val localMap = p1.currentCompositionLocalMap
            val modifier1 = ComposedModifierKt.materializeModifier(p1, modifier)
            val node = ComposeUiNode.Companion
            val constructor = node.Constructor
            if (p1.applier == null) {
                ComposablesKt.invalidApplier()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            val composer1 = Updater.constructor_impl(p1)
            val setKeyHash = ComposeNodeHelper.applyPolicyAndLocals(node, composer1, policy, composer1, localMap)
            if (composer1.inserting || composer1.rememberedValue() != keyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer1, keyHash, setKeyHash)
            }
            Updater.set_impl_2(composer1, modifier1, node.SetModifier)

            // The conditional text has its own replace group, so its slots can appear or vanish
            // without shifting the remembered callback that follows.
            p1.startReplaceGroup(1334176367)
            // The placeholder is drawn only while the value is empty. As the earlier Box child, it
            // lies beneath the text field.
            if (value.length == 0) {
                TextKt.Text__4IGK_g(
                    placeholder, null, Color.Gray, 15.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, p1, 3456, 0, 131058,
                )
            }
            p1.endReplaceGroup()
            p1.startReplaceGroup(1334182732)
            // The callback is rebuilt on first composition or when onValueChange changes.
            // Otherwise the remembered one is reused, so the field keeps a stable handler.
            val changed = p1.changed(onValueChange)
            var valueCallback = p1.rememberedValue()
            if (changed || valueCallback === Composer.Empty) {
                valueCallback = ValueFilterCallback(onValueChange, 4)
                p1.updateRememberedValue(valueCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onTextChange = valueCallback as (String) -> Unit
            p1.endReplaceGroup()
            // The Phone keyboard type asks the input method for a phone-number keypad.
            BasicTextFieldKt.BasicTextField(
                value, onTextChange, companion.fillMaxWidth(), false,
                false,
                TextStyle(color = Color.Black, fontSize = 15.sp),
                KeyboardOptions(keyboardType = KeyboardType.Phone),
                null, true, 0, 0, null, null, null, null, null, p1, 102433152, 0, 65176,
            )
            // Closes the Box node opened above.
            p1.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
