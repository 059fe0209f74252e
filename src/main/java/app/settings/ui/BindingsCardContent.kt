/*
 * Renders the body of an account-bindings card inside a column. While loading, it shows a small
 * spinner with a gray loading label. Otherwise it shows three rows, for the "wechat", "qq" and
 * "weibo" providers, separated by faint dividers. A bound provider's subtitle comes from the first
 * identity whose provider string matches, or falls back to a generic bound label. An unbound
 * provider shows an unbound label. Row clicks go straight to the matching callbacks passed in.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.auth.AuthService

class BindingsCardContent(
    private val loading: Boolean,
    private val wechatBound: Boolean,
    private val identities: List<AuthService.Identity>,
    private val onWechatClick: () -> Unit,
    private val qqBound: Boolean,
    private val onQqClick: () -> Unit,
    private val weiboBound: Boolean,
    private val onWeiboClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // While loading, no flags, identities or callbacks are read, so no binding row exists to
        // be clicked.
        if (loading) {
            Row(
                Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
                Text("加载中…", color = Color.Gray, fontSize = 14.sp)
            }
        } else {
            // The bound flag alone picks the case, and the identities only supply the text. For
            // example, wechatBound true with no "wechat" identity gives the bound fallback.
            // wechatBound false gives the unbound label even if a "wechat" identity is present.
            val wechatDisplay = if (wechatBound) {
                identities.find { it.provider == "wechat" }?.display ?: "已绑定"
            } else {
                "未绑定"
            }
            BindingRow(title = "微信", subtitle = wechatDisplay, bound = wechatBound, onClick = onWechatClick)
            // Dividers sit only between rows, so three rows get two dividers and nothing follows
            // the last row.
            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.2f))
            val qqDisplay = if (qqBound) {
                identities.find { it.provider == "qq" }?.display ?: "已绑定"
            } else {
                "未绑定"
            }
            BindingRow(title = "QQ", subtitle = qqDisplay, bound = qqBound, onClick = onQqClick)
            HorizontalDivider(color = Color.LightGray.copy(alpha = 0.2f))
            val weiboDisplay = if (weiboBound) {
                identities.find { it.provider == "weibo" }?.display ?: "已绑定"
            } else {
                "未绑定"
            }
            BindingRow(title = "微博", subtitle = weiboDisplay, bound = weiboBound, onClick = onWeiboClick)
        }
    }
}
