/*
 * Runs food photo recognition end to end against a local AppServer. Each test signs in through the
 * WeChat social login, hands the session to an AuthManager, writes a small JPEG into the cache
 * directory and asks for recognition twice. With no answer queued, the first attempt must end in
 * the low-confidence message. server.nextRecognition then queues a confident answer for the
 * following call. One test drives FoodRecognizeService directly and checks its progress messages;
 * the other goes through FoodCaptureViewModel and FoodLogRepository, so it idles the main looper
 * until the view model's flows settle.
 */
package com.ixtevel.android.food

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import app.food.FoodCaptureCallback
import app.food.FoodEntry
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import com.google.gson.Gson
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.util.DeviceIdProvider
import com.ixtevel.android.utils.AvatarCacheManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FoodRecognizeServiceTest {
    private val server = AppServer().start()
    /**
     * Runs during construction, after the server starts and before either test builds
     * SecureStorage, which needs an AndroidKeyStore provider on the host.
     */
    init { AndroidKeyStoreStandIn.install() }
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    @Test
    fun photoGoesThroughPrepareUploadCommitAndRecognize() = runBlocking {
        val storage = SecureStorage(context)
        // The server's answer gives the token and userId passed to login below; getOrThrow makes a
        // failed sign-in fail the test here rather than later.
        val session = AuthService(DeviceIdProvider(storage, context), Gson(), storage).socialLoginWeChat("wx-code").getOrThrow()
        val authManager = AuthManager(storage, UserPreferences(context), AvatarCacheManager(context))
        authManager.login(session.token!!, session.userId!!)
        val photo = File(context.cacheDir, "meal.jpg")
        // A red 64×48 bitmap compressed at quality 90 gives a real JPEG file that Uri.fromFile can
        // point at.
        photo.outputStream().use { out ->
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        val service = FoodRecognizeService(context, authManager)
        val steps = mutableListOf<String>()

        // Every progress message from both calls is appended to steps, in the order it is
        // reported.
        val low = service.uploadImage(Uri.fromFile(photo), "lunch") { steps += it }
        assertEquals("未能识别出食物，请重拍", low.exceptionOrNull()?.message)

        server.nextRecognition("""{"foodName":"番茄炒蛋","confidence":0.92,"caloriesKcal":180.0}""")
        val result = service.uploadImage(Uri.fromFile(photo), "lunch") { steps += it }.getOrThrow()
        assertEquals("番茄炒蛋", result.foodName)
        // steps holds both calls' messages, so take(3) checks the first, failing call: it must
        // still report compressing, uploading and recognising, in that order, before it fails.
        assertEquals(listOf("正在压缩图片...", "上传中...", "识别中..."), steps.take(3))
    }

    @Test
    fun capturedPhotoIsRecognisedAndLoggedWithItsCopy() {
        val storage = SecureStorage(context)
        val session = runBlocking { AuthService(DeviceIdProvider(storage, context), Gson(), storage).socialLoginWeChat("wx-code").getOrThrow() }
        val authManager = AuthManager(storage, UserPreferences(context), AvatarCacheManager(context))
        runBlocking { authManager.login(session.token!!, session.userId!!) }
        val photo = File(context.cacheDir, "dish.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val repository = FoodLogRepository(context)
        val vm = FoodCaptureViewModel(FoodRecognizeService(context, authManager), repository, DeviceIdProvider(storage, context))
        // Idles the main looper and sleeps 10 ms up to 500 times, about 5 s at most, and returns
        // as soon as done() holds; a timeout is not reported here but by the assertion that
        // follows.
        fun idle(done: () -> Boolean) { repeat(500) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        vm.onPhotoCaptured(Uri.fromFile(photo))
        idle { !vm.loading.value }
        // Compared through toString, so this relies on the state rendering as its type name with
        // the message field.
        assertEquals("LowConfidence(message=未能识别出食物，请重拍)", vm.analysisState.value.toString())

        server.nextRecognition("""{"foodName":"番茄炒蛋","confidence":0.92,"caloriesKcal":180.0}""")
        vm.onPhotoCaptured(Uri.fromFile(photo))
        idle { vm.result.value != null }
        val entry = FoodEntry(foodName = vm.result.value!!.foodName, portionGrams = 200.0, caloriesKcal = 180.0)
        // Confirms the entry through the capture callback; the save runs asynchronously, hence the
        // wait on entrySaved.
        FoodCaptureCallback(0, vm).invoke(entry)
        idle { vm.entrySaved.value }
        val saved = repository.entries.value.single()
        assertEquals("番茄炒蛋", saved.foodName)
        // imagePath is relative to photoDirectory; a non-empty file there shows the captured photo
        // was copied with the entry.
        assertTrue(File(repository.photoDirectory.value, saved.imagePath!!).length() > 0)
        runBlocking { repository.deleteEntry(saved.id) }
    }
}
