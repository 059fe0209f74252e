/*
 * Draws one row of a set history list. A round index badge sits on the left, then a weighted
 * column with the exercise name and "weight kg × reps", then a gray caption. When setLog is null,
 * the middle column shows a placeholder line instead of the figures. Like the dialog content,
 * invoke is a ColumnScope extension, so each row is placed inside a caller's Column.
 */
package app.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.SetLogEntry

class SetLogItemContent(
    val caption: String,
    val index: Int,
    val setLog: SetLogEntry?,
) {
    @Composable
    fun ColumnScope.invoke() {
        Row(
            modifier =
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 序号
            Box(
                modifier =
                    Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFF0F0F0)),
                contentAlignment = Alignment.Center,
            ) {
                // The index is printed as given, with no offset, so the caller decides whether
                // numbering starts at 0 or 1.
                Text(
                    text = "${index}",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // This fixed gap separates the 28dp badge from the text column.
            Spacer(modifier = Modifier.width(12.dp))

            // 内容
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // Only a non-null entry shows name and figures. A null entry shows just the
                // placeholder, so the row keeps its height for unrecorded sets.
                if (setLog != null) {
                    Text(
                        text = setLog.exerciseName,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.Bottom) {
                        // A missing weight prints as 0 rather than leaving a gap, so the "kg ×"
                        // label always has a number in front of it.
                        Text(
                            "${setLog.weightKg ?: 0}",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFF667EEA),
                        )
                        Text(" kg  ×  ", fontSize = 14.sp, color = Color.Gray)
                        // A missing rep count likewise falls back to 0.
                        Text(
                            "${setLog.reps ?: 0}",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFF667EEA),
                        )
                        Text(" 次", fontSize = 14.sp, color = Color.Gray)
                    }
                } else {
                    // This placeholder reads "no data recorded".
                    Text("未记录数据", color = Color.Gray)
                }
            }

            // The middle column takes weight 1f, so the caption is pushed to the right edge
            // whatever the text lengths are.
            Text(
                text = caption,
                color = Color.Gray,
                fontSize = 12.sp,
            )
        }
    }
}
