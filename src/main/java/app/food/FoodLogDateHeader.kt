/*
 * Turns a timestamp into a group heading and draws it as grey 14 sp text. It compares the
 * timestamp's calendar day with today and with yesterday in the default time zone, and otherwise
 * falls back to a month-day format.
 */
package app.food

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** 日期分组标题：今天、昨天或具体日期 */
@Composable
internal fun LazyItemScope.FoodLogDateHeader(
    timeMillis: Long?
) {
    // A null timestamp throws NullPointerException here.
    val millis = timeMillis!!
    val cal = Calendar.getInstance()
    val entryCal = Calendar.getInstance().apply { timeInMillis = millis }
    // Both year and day-of-year must match, because day-of-year alone repeats every year.
    val today = cal.get(Calendar.YEAR) == entryCal.get(Calendar.YEAR) &&
        cal.get(Calendar.DAY_OF_YEAR) == entryCal.get(Calendar.DAY_OF_YEAR)
    // Subtracting one day from a clone rolls over the year boundary: on 1 January it gives 31
    // December of the prior year, which the year check then matches.
    val yesterdayCal = (cal.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
    val isYesterday = yesterdayCal.get(Calendar.YEAR) == entryCal.get(Calendar.YEAR) &&
        yesterdayCal.get(Calendar.DAY_OF_YEAR) == entryCal.get(Calendar.DAY_OF_YEAR)
    // Today takes precedence over yesterday. Otherwise 5 March formats as 3月5日, with no year and
    // no leading zeros, so dates from different years look alike.
    val label = when {
        today -> "今天"
        isYesterday -> "昨天"
        else -> SimpleDateFormat("M月d日", Locale.CHINA).format(Date(millis))
    }

    Text(
        text = label,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        color = Color.Gray,
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
    )
}
