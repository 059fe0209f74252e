/*
 * Draws a fixed header row for a lazy list. The header is full-width text on a light grey band
 * with 16/12 dp padding. The object has no state, so the same instance can be passed as the
 * content of any list item.
 */
package ui.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object RecentHeaderLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The item scope is not used. Only the changed bits and the composer decide between skipping
     * and drawing.
     */
    override operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else composeWith(composer) {
            Text(
                "最近使用",
                Modifier.fillMaxWidth().background(Color(0xFFF5F5F5)).padding(horizontal = 16.dp, vertical = 12.dp),
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
