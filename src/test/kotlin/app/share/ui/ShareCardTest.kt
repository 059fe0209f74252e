package app.share.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.platform.LocalView
import androidx.test.core.app.ApplicationProvider
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.share.GalleryProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ui.knowledge.KnowledgeScreensTest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareCardTest {
    private val screens = KnowledgeScreensTest()
    @get:Rule val chain = screens.chain
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The host can't snapshot the preview's graphics layer: nothing draws its window, so the layer is never recorded,
     * and Compose's snapshot under Robolectric (LayerSnapshotV21) draws the layer, a RenderNode on SDK 29+, on a
     * software Canvas, which refuses drawRenderNode. The card is drawn from the window instead.
     */
    @Test
    fun theCardIsSavedToTheGalleryFolder() {
        Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        val session = WorkoutSession(activity = WorkoutActivity.RUNNING_OUTDOOR, startedAt = 1_000, endedAt = 1_801_000,
            totalWorkSeconds = 1800.0, totalRestSeconds = 0.0, activeCaloriesKcal = 320.0)
        lateinit var view: View
        screens.rule.setContent {
            view = LocalView.current
            WorkoutShareCard(session, ShareCardTheme.themes[0])
        }
        val card = screens.rule.runOnIdle {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        runBlocking { WorkoutSharePreviewUi.saveBitmap(app, card) }
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PaceMate").listFiles()!!.single()
        val image = saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(card.width to card.height, image.width to image.height)
        // the dark theme's background beside the data section, below the 200 dp header
        val density = app.resources.displayMetrics.density
        assertTrue(Color.red(image.getPixel(4, (230 * density).toInt())) < 0x30)
    }
}
