/*
 * Uploads an avatar in two steps on Dispatchers.IO: the image at the Uri is decoded, scaled to
 * 256x256 and JPEG-encoded, then an authorized POST asks the backend for an upload slot, and the
 * bytes are PUT to the returned uploadUrl with the server's headers. Exceptions are caught and
 * returned as Result.failure, and a success carries the parsed init reply.
 */
package com.ixtevel.android.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.network.ApiConfig
import com.ixtevel.android.sync.ProfileSyncService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class AvatarService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authManager: AuthManager,
    private val gson: Gson,
    private val profileSyncService: ProfileSyncService
) {
    /**
     * Built on the first upload and reused for both calls.
     */
    private val httpClient = lazy { OkHttpClient.Builder().build() }

    /**
     * Gson sets fields by name or SerializedName key, so a missing success key reads as false and
     * other missing keys as null.
     */
    data class UploadInitResponse(
        val success: Boolean,
        @SerializedName("upload_url") val uploadUrl: String?,
        @SerializedName("avatar_url") val avatarUrl: String?,
        val headers: Map<String, String>?,
        @SerializedName("object_key") val objectKey: String?,
        val message: String?
    )

    /**
     * 上传头像
     * @param uri 图片 URI
     */
    suspend fun uploadAvatar(uri: Uri): Result<UploadInitResponse> = withContext(Dispatchers.IO) {
        try {
            // 1. 压缩图片（压缩到 256x256, 80% quality）
            val compressedBytes = withContext(Dispatchers.IO) {
                try {
                    val contentResolver = context.contentResolver
                    // 获取原图
                    val inputStream = contentResolver.openInputStream(uri)
                    // A null stream or undecodable data yields a null bitmap, which the elvis
                    // below maps to a failure.
                    val original = inputStream.use { BitmapFactory.decodeStream(it) }

                    if (original == null) {
                        return@withContext null
                    }

                    // 缩放到 256x256
                    val sized = Bitmap.createScaledBitmap(original, 256, 256, true)

                    // 压缩为 JPEG（质量 80%）
                    val outputStream = ByteArrayOutputStream()
                    // A 1024x768 source is scaled by 1/4 across and 1/3 down to reach 256x256.
                    sized.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)

                    // 回收 bitmap
                    original.recycle()
                    sized.recycle()

                    outputStream.toByteArray()
                } catch (e: Exception) {
                    Log.e("AvatarService", "Image compression failed", e)
                    null
                }
            } ?: return@withContext Result.failure(Exception("Image processing failed"))

            // 2. 调用后端获取上传 URL
            val token = authManager.getToken() ?: return@withContext Result.failure(Exception("Not logged in"))
            val url = "${ApiConfig.baseUrl}/${ApiConfig.Endpoints.AVATAR_UPLOAD}"

            // file_size is the compressed size, so an 18,000-byte JPEG sends 18000.
            val requestBody = mapOf(
                "content_type" to "image/jpeg",
                "file_size" to compressedBytes.size
            )
            val request = Request.Builder()
                .url(url)
                .post(
                    gson.toJson(requestBody)
                        .toRequestBody("application/json".toMediaType())
                )
                .header(ApiConfig.HEADER_AUTHORIZATION, "Bearer $token")
                .build()

            httpClient.value.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: "{}"

                // The body was already read, so a missing body became "{}"; a non-2xx reply
                // discards it.
                if (!response.isSuccessful) {
                    return@withContext Result.failure(Exception("Init upload failed: ${response.code}"))
                }

                // 解析响应，为空时抛出异常
                val init = gson.fromJson(responseBody, UploadInitResponse::class.java)!!

                // 3. PUT the JPEG to the upload URL with the headers the server gave
                if (init.success && init.uploadUrl != null) {
                    // An invalid URL string throws here and lands in the outer catch.
                    val put = Request.Builder().url(init.uploadUrl).put(compressedBytes.toRequestBody("image/jpeg".toMediaType()))
                    // header() replaces any earlier value of the same name.
                    init.headers?.forEach { (name, value) -> put.header(name, value) }
                    // Only a 2xx PUT returns success; otherwise control falls to the failure
                    // below, whose message comes from the init reply.
                    httpClient.value.newCall(put.build()).execute().use { if (it.isSuccessful) return@withContext Result.success(init) }
                }
                Result.failure(Exception(init.message ?: "Server init error"))
            }
        } catch (e: Exception) {
            // I/O errors, Gson parse errors and the null check on the parsed reply all end here.
            Log.e("AvatarService", "Upload failed", e)
            Result.failure(e)
        }
    }


}
