package app.settings.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's accent themes. key is what DataStore and the server keep, label what the picker shows.
 */
enum class ThemeOption(val key: String, val label: String, private val argb: Long) {
    DEFAULT("default", "活力蓝", 0xFF0099FF),
    GREEN("green", "清新绿", 0xFF34C759),
    ORANGE("orange", "元气橙", 0xFFFF9500),
    PURPLE("purple", "优雅紫", 0xFFAF52DE),
    PINK("pink", "樱花粉", 0xFFFF2D55);

    fun color(): Color = Color(argb)

    companion object {
        /** Null for a missing or unknown key. */
        fun fromKey(key: String?): ThemeOption? = entries.firstOrNull { it.key == key }
    }
}
