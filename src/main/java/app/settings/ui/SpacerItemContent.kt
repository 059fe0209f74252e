/*
 * Emits a 16 dp tall spacer as a lazy list item, wrapped in trace events when a trace is running.
 * One shared instance serves every use.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ui.knowledge.composeWith
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list item of [BluetoothDevicesScreen] that adds a 16 dp vertical spacer.
 */
class SpacerItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skipping needs bit 4 set and bit 0 clear in p3. For example, 16 and 17 is 16, so it can
        // skip, while 17 and 17 is 17, so it always composes.
        if ((p3 and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1159359741, p3, -1, "com.sampleapp.android.ui.settings.ComposableSingletons\$BluetoothDevicesScreenKt.lambda-4.<anonymous> (BluetoothDevicesScreen.kt:165)")
            }
            // The spacer is composed through composeWith on the passed composer p2.
            composeWith(p2) { Spacer(Modifier.height(16.dp)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        /**
         * The class holds no state, so this single instance can be reused for every item.
         */
        val instance: SpacerItemContent = SpacerItemContent()
    }
}
