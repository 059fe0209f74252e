package app.share.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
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
}
