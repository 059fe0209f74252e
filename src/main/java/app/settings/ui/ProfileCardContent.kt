/*
 * Fills a settings column with three tappable rows for avatar, nickname and phone, separated by
 * faint dividers, and each row sends taps to its own callback.
 */
package app.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

@Composable
internal fun ColumnScope.ProfileCardContent(
    avatarUrl: String?,
    userNickname: String,
    userPhone: String?,
    onEditAvatar: () -> Unit,
    onEditNickname: () -> Unit,
    onEditPhone: () -> Unit
) {
    // The value reads "已设置" only for a non-null, non-empty URL, and the preview is drawn by
    // invoking ProfileAvatarContent directly with the current composer.
    SettingRow(
        title = "头像",
        value = if (!avatarUrl.isNullOrEmpty()) "已设置" else "未设置",
        onClick = onEditAvatar,
        extraContent = { ProfileAvatarContent(avatarUrl).invoke(currentComposer, 0) }
    )
    HorizontalDivider(color = Color.LightGray.copy(alpha = 0.2f))
    SettingRow(
        title = "昵称",
        value = userNickname.ifEmpty { "未设置" },
        action = "编辑",
        onClick = onEditNickname,
    )
    HorizontalDivider(color = Color.LightGray.copy(alpha = 0.2f))
    // A null phone shows "未绑定" with the action "绑定", while an empty string counts as bound and
    // shows an empty value with "更换".
    SettingRow(
        title = "手机号",
        value = userPhone ?: "未绑定",
        action = if (userPhone != null) "更换" else "绑定",
        onClick = onEditPhone,
    )
}
