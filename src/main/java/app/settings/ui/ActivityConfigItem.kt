/*
 * Renders one settings row for an activity, with the item's title and gray description on the left
 * and a switch on the right. Callers invoke the object with a ColumnScope, and that call forwards
 * to the private extension that lays out the row. The switch keeps no local state. Its position
 * comes only from item.enabled, and taps go through a remembered BooleanCallbackAction that wraps
 * onToggle. So the row changes only when the caller supplies an updated item.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ActivityConfigItem(
    val item: ActivityConfigUi,
    val onToggle: () -> Unit,
    val trackColor: Color,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        columnScope.activityConfigItem()
    }

    @Composable
    private fun ColumnScope.activityConfigItem() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            // weight(1f) gives the text column all the width left after the switch, so long titles
            // wrap instead of pushing the switch out of the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1.0f)
            ) {
                Text(
                    text = this@ActivityConfigItem.item.title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Text(
                    text = this@ActivityConfigItem.item.description,
                    color = Color.Gray,
                    fontSize = 13.sp,
                )
            }
            // remember is keyed on onToggle, so the same callback object is kept across
            // recompositions and is rebuilt only when a different onToggle is passed.
            Switch(
                checked = this@ActivityConfigItem.item.enabled,
                onCheckedChange = remember(this@ActivityConfigItem.onToggle) {
                    BooleanCallbackAction(1, this@ActivityConfigItem.onToggle)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = this@ActivityConfigItem.trackColor,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color(0xFFE0E0E0),
                ),
            )
        }
    }
}
