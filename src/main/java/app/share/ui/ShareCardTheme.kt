package app.share.ui

import androidx.compose.ui.graphics.Color

/** The colours of one share card design; the preview pages through [ShareCardTheme.themes]. */
data class ShareCardTheme(
    val name: String,
    val background: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val accent: Color,
    val divider: Color,
) {
    /** The accent under the name the preview's backdrop reads. */
    val accentColor: Color get() = accent

    companion object {
        val themes = listOf(
            ShareCardTheme("深色", Color(0xFF121212), Color(0xFF1E88E5), Color(0xFF0D47A1), Color.White, Color(0xFFB0B0B0), Color(0xFF42A5F5), Color(0xFF333333)),
            ShareCardTheme("活力", Color(0xFFFFF3E0), Color(0xFFFF7043), Color(0xFFFFA726), Color(0xFF212121), Color(0xFF757575), Color(0xFFE64A19), Color(0xFFFFCCBC)),
            ShareCardTheme("清新", Color.White, Color(0xFF26A69A), Color(0xFF66BB6A), Color(0xFF212121), Color(0xFF757575), Color(0xFF00897B), Color(0xFFE0E0E0)),
        )
    }
}
