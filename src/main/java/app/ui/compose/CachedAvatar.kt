package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/**
 * A round avatar of [size] loaded from [url] through Coil's image loader (its memory and disk
 * caches, which AvatarCacheManager clears), over [backgroundColor] while none is loaded or set.
 */
@JvmName("CachedAvatar")
@Composable
fun CachedAvatar(url: String?, size: Dp, backgroundColor: Color, modifier: Modifier) {
    AsyncImage(
        model = url?.ifEmpty { null },
        contentDescription = null,
        modifier = modifier.size(size).clip(CircleShape).background(backgroundColor),
        contentScale = ContentScale.Crop,
    )
}
