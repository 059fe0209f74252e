/*
 * Tests ShareManager saving to the gallery and sharing to WeChat, QQ, Qzone and Weibo.
 * GalleryProvider, registered under the MediaStore authority before each test, turns MediaStore
 * inserts into real files beside Pictures. Target apps are marked installed with installApp, and
 * each share is checked by reading back the bytes or file handed over in the started activity's
 * extras. assertIsTheImage accepts any image of 40×30 whose centre is still red, allowing for JPEG
 * loss.
 */
package com.ixtevel.android.share

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.ixtevel.android.auth.WeiboLoginManager
import com.ixtevel.android.auth.installApp
import com.sina.weibo.sdk.openapi.IWBAPI
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.tauth.Tencent
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The host's media store, which Robolectric lacks: each row is a file at its RELATIVE_PATH beside Pictures. */
class GalleryProvider : ContentProvider() {
    /**
     * A row's id is its index in this list.
     */
    private val files = mutableListOf<File>()
    /**
     * An id with no row behind it throws IndexOutOfBoundsException.
     */
    private fun file(uri: Uri) = files[ContentUris.parseId(uri).toInt()]
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // RELATIVE_PATH is resolved against the parent of the public Pictures directory, so a path
        // starting with Pictures lands inside it; null values fail on the !!.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile, values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        files += File(dir.apply { mkdirs() }, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // The row id is the index of the file just added; the registered supplier makes
        // openOutputStream on that row write into the file.
        return ContentUris.withAppendedId(uri, files.size - 1L).also { row ->
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file(row)) }
        }
    }
    /**
     * For any projection or selection, returns a single DATA column holding the row's file path.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }
    /**
     * Updates report one row changed and deletes report none; neither alters the file list.
     */
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 1
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A created and resumed activity is needed by the QQ, Qzone and Weibo shares.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    private val manager by lazy { ShareManager(app, WeiboLoginManager(app)) }

    @Before
    fun gallery() {
        Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun assertIsTheImage(bytes: ByteArray?) {
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
        assertEquals(40 to 30, decoded.width to decoded.height)
        // Checks the centre pixel (20, 15) with loose bounds, since JPEG compression shifts the
        // colour slightly.
        assertTrue(Color.red(decoded.getPixel(20, 15)) > 240 && Color.green(decoded.getPixel(20, 15)) < 15)
    }

    @Test
    fun saveWritesTheImageIntoTheGalleryFolder() {
        val file = manager.saveBitmapToGallery(image)!!
        // The saved file sits in a PaceMate folder under the public Pictures directory.
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PaceMate"), file.parentFile)
        assertIsTheImage(file.readBytes())
    }

    @Test
    fun weChatShareHandsTheSdkTheImageAndScene() {
        installApp("com.tencent.mm")
        assertTrue(manager.shareToWeChat(image, SendMessageToWX.Req.WXSceneTimeline))
        // Rebuilds the request from the extras of the activity the share started, as the WeChat
        // app would receive it.
        val req = SendMessageToWX.Req().apply { fromBundle(shadowOf(app).nextStartedActivity.extras) }
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertIsTheImage((req.message.mediaObject as WXImageObject).imageData)
    }

    @Test
    fun qqAndQzoneShareHandQqTheSavedImage() {
        installApp(Tencent.QQ_PACKAGE)
        assertTrue(manager.shareToQqOrQzone(activity, image, "qq"))
        // QQ receives a local file path under imageLocalUrl, while Qzone below receives a list
        // under imageUrl; both must point at the saved image.
        assertIsTheImage(File(shadowOf(activity).nextStartedActivity.getStringExtra("imageLocalUrl")!!).readBytes())
        assertTrue(manager.shareToQqOrQzone(activity, image, "qzone"))
        assertIsTheImage(File(shadowOf(activity).nextStartedActivity.getStringArrayListExtra("imageUrl")!![0]).readBytes())
    }

    @Test
    fun weiboShareHandsWeiboTheImageBytes() {
        installApp(IWBAPI.WEIBO_PACKAGE)
        val bytes = ShareManager.compressToJpegBytes(image, 100_000)
        manager.weiboLoginManager.shareImage(activity, bytes)
        // The exact compressed bytes must reach the Weibo intent unchanged.
        assertArrayEquals(bytes, shadowOf(activity).nextStartedActivity.getByteArrayExtra(IWBAPI.KEY_IMAGE_DATA))
    }
}
