/*
 * Draws the account row of a settings screen: a round avatar, two lines of text and a trailing
 * arrow, all switching on whether the user is logged in. The whole row is one click target, and it
 * passes the login state back through the callback so the caller decides what to open. The avatar
 * URL and nickname are read only when logged in. It is an extension on ColumnScope, so it can only
 * be called inside a Column.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.CachedAvatar

@Composable
internal fun ColumnScope.AccountHeaderCardContent(
    isLoggedIn: Boolean,
    onEditProfile: (Boolean) -> Unit,
    avatarUrl: String?,
    nickname: String?
) {
    // clickable comes before padding, so the 16dp padding lies inside the touch area and taps on
    // the row's edges also fire the callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onEditProfile(isLoggedIn) })
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(if (isLoggedIn) Color(0xFF4CAF50) else Color(0xFF2196F3)),
            contentAlignment = Alignment.Center
        ) {
            // Whatever avatarUrl holds, a logged-out user gets a null URL here. The background
            // color follows the same login test as the Box's.
            CachedAvatar(
                url = if (isLoggedIn) avatarUrl else null,
                size = 64.dp,
                backgroundColor = if (isLoggedIn) Color(0xFF4CAF50) else Color(0xFF2196F3),
                modifier = Modifier.fillMaxSize()
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the avatar, spacer and arrow,
        // which pushes the arrow to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = when {
                    !isLoggedIn -> "注册/登录"
                    // Login is checked first, so a logged-out user who has a nickname still sees
                    // the sign-in label. The else branch is reached only when the nickname is
                    // neither null nor blank.
                    nickname.isNullOrBlank() -> "未设置昵称"
                    else -> nickname
                },
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = if (isLoggedIn) "数据已同步" else "登录以同步数据",
                color = Color.Gray,
                fontSize = 14.sp
            )
        }
        // With a null content description the arrow carries no label of its own; the row's click
        // handles the action.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = Color.Gray
        )
    }
}
