/*
 * Puts a fixed 24 dp vertical gap into a lazy list, as a stateless item body.
 */
package ui.workout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else composeWith(composer) {
            // The height is fixed, so nothing from the item scope or caller affects what is drawn.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
