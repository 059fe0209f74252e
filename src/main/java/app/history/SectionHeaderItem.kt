/*
 * Adds one bold "运动分段" title row to a lazy list by passing a single stored composable lambda to
 * item().
 */
package app.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun LazyListScope.sectionHeaderItem() {
    // No key is given, so the header is identified by its position in the list.
    item(content = SectionHeaderItem.INSTANCE)
}

/** The steps' title item. */
class SectionHeaderItem private constructor() {
    companion object {
        /**
         * Exposes INSTANCE to Java as a static field with no getter.
         */
        @JvmField
        val INSTANCE: @Composable LazyItemScope.() -> Unit = {
            run {
                Text(
                    text = "运动分段",
                    modifier = Modifier.padding(vertical = 8.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
