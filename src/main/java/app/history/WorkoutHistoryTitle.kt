/*
 * Supplies a title item for a lazy list: the private builder adds one item whose content is the
 * shared INSTANCE lambda, which draws a fixed bold heading.
 */
@file:JvmName("WorkoutHistoryTitle")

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

private val WorkoutHistoryTitle: LazyListScope.() -> Unit = {
    item(content = INSTANCE)
}

/** The strength sets' title item. */
@JvmField
val INSTANCE: @Composable LazyItemScope.() -> Unit = {
    run {
        // Vertical padding of 8dp separates the heading from the neighbouring list items.
        Text("训练组记录", fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))
    }
}
