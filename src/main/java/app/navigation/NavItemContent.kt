package app.navigation

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A bottom bar item's slot: kind 0 its icon, any other kind its label. */
class NavItemContent(private val item: NavItem, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (kind == 0) Icon(item.icon, contentDescription = item.label) else Text(item.label)
    }
}
