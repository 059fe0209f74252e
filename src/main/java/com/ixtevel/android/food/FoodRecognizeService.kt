package com.ixtevel.android.food

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import app.food.AppException
import app.food.CommitUploadRequest
import app.food.FoodRecognizeResult
import app.food.LowConfidenceResult
import app.food.PrepareUploadRequest
import app.food.PrepareUploadResponse
import app.food.RecognizeRequest

import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.network.ApiConfig
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.util.DeviceIdProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Service for the food recognition workflow:
 *   1. Compress image from Uri
 *   2. POST /v2/uploads/food/prepare -> get the COS upload URL
 *   3. PUT image bytes to COS
 *   4. POST /v2/uploads/food/commit
 *   5. POST /v2/food/recognize -> returns FoodRecognizeResult, or fails on low confidence
 *
 * Images are processed in memory only -- no file cache is used.
 */
@Singleton
class FoodRecognizeService @Inject constructor(
    @ApplicationContext private val context: Context,
    val authManager: AuthManager
) {
    private val json = Json { ignoreUnknownKeys = true }

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    private val baseUrl = ApiConfig.baseUrl
    private val deviceId by lazy { DeviceIdProvider(SecureStorage(context), context).getDeviceId() }

    /** Compression targets for uploaded images. */
    companion object {
        private const val PREFERRED_IMAGE_BYTES = 512_000   // 500 KB target
        private const val MAX_IMAGE_BYTES = 800 * 1024     // 800 KB hard ceiling
    }

    /**
     * Compress the image from the given Uri to JPEG, max ~800 KB.
     */
    internal fun compressImage(imageUri: Uri): ByteArray? {
        return try {
            val inputStream = context.contentResolver.openInputStream(imageUri) ?: return null
            val originalBitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            if (originalBitmap == null) return null

            val output = ByteArrayOutputStream()
            var quality = 90
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)

            while (output.size() > PREFERRED_IMAGE_BYTES && quality > 30) {
                quality -= 10
                output.reset()
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            }

            if (output.size() > MAX_IMAGE_BYTES) {
                var bitmap = originalBitmap
                var currentScale = 0.9
                while (output.size() > MAX_IMAGE_BYTES && currentScale > 0.3) {
                    bitmap = Bitmap.createScaledBitmap(
                        originalBitmap,
                        (originalBitmap.width * currentScale).toInt(),
                        (originalBitmap.height * currentScale).toInt(),
                        true
                    )
                    output.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                    currentScale -= 0.1
                }
                if (bitmap != originalBitmap) bitmap.recycle()
            }

            originalBitmap.recycle()
            output.toByteArray()
        } catch (e: Exception) {
            Log.e("FoodRecognizeService", "Image compression failed", e)
            null
        }
    }

    /**
     * Step 2: Prepare upload.
     * POST /v2/uploads/food/prepare
     */
    internal fun prepareUpload(contentLength: Int, deviceId: String): PrepareUploadResponse {
        val requestBody = json.encodeToString(
            PrepareUploadRequest(contentType = "image/jpeg", contentLength = contentLength, ext = "jpg")
        )
        val request = Request.Builder()
            .url("$baseUrl/v2/uploads/food/prepare")
            .post(requestBody.toRequestBody("application/json".toMediaType()))
            .addHeader("X-Device-Id", deviceId)
            .addHeader("Authorization", "Bearer ${authManager.getToken()}")
            .build()

        val response = httpClient.newCall(request).execute()
        val bodyStr = response.body?.string() ?: throw IOException("Empty response body")
        if (!response.isSuccessful) throw IOException("Prepare upload failed: ${response.code} - $bodyStr")
        return json.decodeFromString<PrepareUploadResponse>(bodyStr)
    }

    /**
     * Step 3: Upload image bytes to COS via the prepared URL.
     */
    internal fun uploadToCos(
        uploadUrl: String,
        headers: Map<String, String>,
        imageData: ByteArray
    ) {
        val requestBuilder = Request.Builder()
            .url(uploadUrl)
            .put(imageData.toRequestBody("image/jpeg".toMediaType()))

        headers.forEach { (key, value) -> requestBuilder.addHeader(key, value) }

        httpClient.newCall(requestBuilder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Upload to COS failed: ${response.code}")
            }
        }
    }

    /**
     * Step 4: Commit upload.
     * POST /v2/uploads/food/commit
     * The response body is read but not parsed; the fileId from the prepare
     * response is used for the recognize call.
     */
    internal fun commitUpload(
        fileId: String,
        uploadToken: String,
        deviceId: String
    ) {
        val requestBody = json.encodeToString(
            CommitUploadRequest(fileId = fileId, uploadToken = uploadToken)
        )

        val request = Request.Builder()
            .url("$baseUrl/v2/uploads/food/commit")
            .post(requestBody.toRequestBody("application/json".toMediaType()))
            .addHeader("X-Device-Id", deviceId)
            .addHeader("Authorization", "Bearer ${authManager.getToken()}")
            .build()

        val response = httpClient.newCall(request).execute()
        val bodyStr = response.body?.string() ?: throw IOException("Empty response body")
        if (!response.isSuccessful) {
            throw IOException("Commit upload failed: ${response.code} - $bodyStr")
        }
    }

    /**
     * Step 5: Recognize food.
     * POST /v2/food/recognize
     * Returns FoodRecognizeResult, or throws AppException when the response
     * reports reason="low_confidence".
     */
    internal fun recognizeFood(fileId: String, deviceId: String): FoodRecognizeResult {
        val requestBody = json.encodeToString(
            RecognizeRequest(fileId = fileId)
        )

        val request = Request.Builder()
            .url("$baseUrl/v2/food/recognize")
            .post(requestBody.toRequestBody("application/json".toMediaType()))
            .addHeader("X-Device-Id", deviceId)
            .addHeader("Authorization", "Bearer ${authManager.getToken()}")
            .build()

        val response = httpClient.newCall(request).execute()
        val bodyStr = response.body?.string() ?: throw IOException("Empty response body")
        if (!response.isSuccessful) {
            throw IOException("Recognize failed: ${response.code} - $bodyStr")
        }

        // Check for a low_confidence response before decoding the full result.
        try {
            val lowConf = json.decodeFromString<LowConfidenceResult>(bodyStr)
            if (lowConf.reason == "low_confidence") {
                throw AppException(lowConf.message ?: "识别置信度较低，请重拍")
            }
        } catch (e: AppException) {
            throw e
        } catch (e: Exception) {
            // Not a low_confidence response, parse as normal result
        }

        return json.decodeFromString<FoodRecognizeResult>(bodyStr)
    }

    /**
     * Full scan workflow (5 steps in memory -- no caching), run on the IO dispatcher.
     *
     * Returns the FoodRecognizeResult on success; any failure, including the
     * AppException for a low_confidence recognition, is returned as a failed Result.
     */
    suspend fun uploadImage(imageUri: Uri, mealType: String, onProgress: (String) -> Unit): Result<FoodRecognizeResult> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Step 1: Compress
                onProgress("正在压缩图片...")
                val imageBytes = compressImage(imageUri)
                    ?: throw IOException("Image compression failed")

                // Step 2: Prepare upload
                val prepareResp = prepareUpload(
                    contentLength = imageBytes.size,
                    deviceId = deviceId
                )

                // Step 3: Upload to COS
                onProgress("上传中...")
                uploadToCos(prepareResp.uploadUrl, prepareResp.headers, imageBytes)

                // Step 4: Commit upload
                commitUpload(prepareResp.fileId, prepareResp.uploadToken, deviceId)

                // Step 5: Recognize
                onProgress("识别中...")
                recognizeFood(prepareResp.fileId, deviceId)
            }
        }
}
