/*
 * The first test saves three entries through FoodLogRepository, one of them dated a day back, and
 * reloads them through FoodLogListViewModel on a new repository to check today's totals and the
 * order of entries. It then edits one entry, deletes another, rereads the file, and finally
 * requires a malformed file to read as an empty list. The second test runs RecognizeImageSuspend
 * through FoodRecognizeService: it is refused before login, and after a WeChat login against
 * AppServer it reports every progress step before failing with AppException.
 */
package com.ixtevel.android.food

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import app.food.AppException
import app.food.FoodEntry
import app.food.NutritionTotals
import app.food.RecognizeImageSuspend
import com.google.gson.Gson
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.util.DeviceIdProvider
import com.ixtevel.android.utils.AvatarCacheManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FoodLogTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun idleUntil(done: () -> Boolean) {
        // Tries up to 500 rounds, each running the main looper and sleeping 10 ms, so work on the
        // main thread and on other threads can both finish; the final assert fails with the last
        // state.
        repeat(500) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(done())
    }

    @Test
    fun entriesAreKeptInTheFileAndTodaysTotalsFollowThem() {
        // Exactly 24 hours back, so the noodles entry falls outside today's totals.
        val yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L
        runBlocking {
            val repository = FoodLogRepository(context)
            repository.saveEntry(FoodEntry(foodName = "米饭", portionGrams = 150.0, caloriesKcal = 200.0, protein = 4.0, carbs = 44.0, fat = 1.0), null)
            repository.saveEntry(FoodEntry(foodName = "鸡胸肉", portionGrams = 100.0, caloriesKcal = 120.0, protein = 23.0), null)
            repository.saveEntry(FoodEntry(timestamp = yesterday, foodName = "面条", caloriesKcal = 300.0), null)
        }
        // A new repository reads entries.json, as after a restart.
        val viewModel = FoodLogListViewModel(FoodLogRepository(context))
        viewModel.load()
        idleUntil { viewModel.summary.value.kcal == 320.0 }
        // Only today's entries count: 200 + 120 = 320 kcal and 4 + 23 = 27 g protein, while fat 1
        // and carbs 44 come from the rice alone; the 300 kcal from yesterday is left out.
        assertEquals(NutritionTotals(320.0, 27.0, 1.0, 44.0), viewModel.summary.value)
        // Though it was saved last, the entry from yesterday is listed first.
        assertEquals("面条", viewModel.entries.value.first().foodName)

        val rice = viewModel.entries.value.first { it.foodName == "米饭" }
        viewModel.updateEntry(rice.copy(portionGrams = 300.0, caloriesKcal = 400.0))
        viewModel.deleteEntry(viewModel.entries.value.first { it.foodName == "鸡胸肉" })
        // With the rice raised to 400 kcal and the chicken gone, today's total becomes 400.
        idleUntil { viewModel.summary.value.kcal == 400.0 }
        val reread = FoodLogRepository(context)
        // Initialises again in every round until the file shows the two remaining entries.
        idleUntil { runBlocking { reread.initialize() }; reread.entries.value.size == 2 }
        // The noodles were saved without a portion, so their portion reads back as null.
        assertEquals(listOf("面条" to null, "米饭" to 300.0), reread.entries.value.map { it.foodName to it.portionGrams })
        // An unreadable file reads as no entries.
        reread.entriesFile.writeText("{")
        runBlocking { reread.initialize() }
        assertEquals(emptyList<FoodEntry>(), reread.entries.value)
    }

    @Test
    fun recognitionNeedsLoginThenReportsEachStep() = runBlocking {
        val server = AppServer().start()
        // The keystore must be installed before SecureStorage is created.
        AndroidKeyStoreStandIn.install()
        val storage = SecureStorage(context)
        val authManager = AuthManager(storage, UserPreferences(context), AvatarCacheManager(context))
        val service = FoodRecognizeService(context, authManager)
        val photo = Uri.fromFile(File(context.cacheDir, "none.jpg"))
        // Without a login the call fails with this message, even though the photo file does not
        // exist.
        assertEquals("请先登录", RecognizeImageSuspend(service, {}, photo, "device").exceptionOrNull()?.message)

        // Logs in through the server's WeChat route to get a token and user id.
        val session = AuthService(DeviceIdProvider(storage, context), Gson(), storage).socialLoginWeChat("wx-code").getOrThrow()
        authManager.login(session.token!!, session.userId!!)
        val file = File(context.cacheDir, "meal.jpg")
        // Writes a small 40 by 30 JPEG for the service to compress and upload.
        file.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        val steps = mutableListOf<String>()
        val low = RecognizeImageSuspend(service, { steps += it }, Uri.fromFile(file), "device")
        assertTrue(low.exceptionOrNull() is AppException)
        // Each progress message is collected in the order it was reported, and all five come
        // before the failure.
        assertEquals(listOf("正在压缩图片...", "准备上传...", "上传中...", "确认上传...", "识别中..."), steps)
        server.stop()
    }
}
