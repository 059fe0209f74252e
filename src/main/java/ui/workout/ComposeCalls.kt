@file:JvmName("ComposeCalls")

package ui.workout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The Java lambdas of the workout screens can't call Compose names holding '-' (Icon-ww6aTOc,
// size-3ABfNKs, Color.White...): they call these, with colours as packed Longs and sizes as plain
// numbers, which keep Java-callable names.

@Composable
fun icon(image: ImageVector, description: String?, modifier: Modifier?, tint: Long) =
    Icon(image, description, modifier ?: Modifier, Color(tint.toULong()))

@Composable
fun text(text: String, modifier: Modifier?, color: Long, fontSizeSp: Int, fontWeight: FontWeight?) =
    Text(text, modifier ?: Modifier, orDefault(color), if (fontSizeSp > 0) fontSizeSp.sp else androidx.compose.ui.unit.TextUnit.Unspecified, fontWeight = fontWeight)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("UNCHECKED_CAST")
fun topBar(title: Any, navigationIcon: Any, containerColor: Long, iconColor: Long, titleColor: Long) =
    TopAppBar(
        title = title as @Composable () -> Unit,
        navigationIcon = navigationIcon as @Composable () -> Unit,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color(containerColor.toULong()),
            navigationIconContentColor = orDefault(iconColor),
            titleContentColor = orDefault(titleColor),
        ),
    )

/** Runs [content] with a composer a plain (non-composable) lambda object was handed. */
@Suppress("UNCHECKED_CAST")
fun composeWith(composer: androidx.compose.runtime.Composer, content: @Composable () -> Unit) =
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)

fun sized(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

fun padded(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** 0 is what the compiled calls pass for a colour left at its default. */
private fun orDefault(color: Long) = if (color == 0L) Color.Unspecified else Color(color.toULong())

fun white(): Long = Color.White.value.toLong()
fun black(): Long = Color.Black.value.toLong()
fun gray(): Long = Color.Gray.value.toLong()
fun transparent(): Long = Color.Transparent.value.toLong()
fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
