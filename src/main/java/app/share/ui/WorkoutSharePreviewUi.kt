package app.share.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.ixtevel.android.auth.WeiboLoginManager
import com.ixtevel.android.share.ShareManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The share preview's capture and save steps. */
object WorkoutSharePreviewUi {
    /** The card recorded in [layer] as a bitmap, or null when it can't be drawn. */
    suspend fun layerToBitmap(layer: GraphicsLayer): Bitmap? =
        try {
            layer.toImageBitmap().asAndroidBitmap()
        } catch (e: Exception) {
            null
        }

    /** Saves the card to the album through ShareManager and says whether it worked. */
    suspend fun saveBitmap(context: Context, bitmap: Bitmap) {
        val file = try {
            withContext(Dispatchers.IO) { ShareManager(context, WeiboLoginManager(context)).saveBitmapToGallery(bitmap) }
        } catch (e: Exception) {
            null
        }
        Toast.makeText(context, if (file != null) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
    }

    /** One round share target: an emoji or an icon resource over its label; dimmed and inert when not enabled. */
    @JvmStatic
    @Composable
    fun socialShareButton(emoji: String?, svgIcon: Int?, label: String, onClick: () -> Unit, enabled: Boolean = true) {
        Column(
            modifier = Modifier.alpha(if (enabled) 1f else 0.4f).clickable(enabled = enabled, onClick = onClick).padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(Modifier.size(48.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.15f)), contentAlignment = Alignment.Center) {
                if (svgIcon != null) Image(painterResource(svgIcon), label, Modifier.size(32.dp)) else Text(emoji ?: "", fontSize = 22.sp)
            }
            Text(label, color = Color.White, fontSize = 12.sp)
        }
    }

    /** A theme's swatch; the selected one carries a white ring. */
    @JvmStatic
    @Composable
    fun themeThumbnailButton(theme: ShareCardTheme, isSelected: Boolean, onClick: () -> Unit) {
        Column(Modifier.clickable(onClick = onClick).padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)).background(theme.gradientStart)
                    .border(2.dp, if (isSelected) Color.White else Color.Transparent, RoundedCornerShape(8.dp)),
            )
            Text(theme.name, color = if (isSelected) Color.White else Color.Gray, fontSize = 11.sp)
        }
    }

    /** A top bar over the dark preview: no background of its own; for Java callers. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun transparentTopBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit) {
        androidx.compose.material3.TopAppBar(
            title = title,
            navigationIcon = navigationIcon,
            colors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
    }
}
