/*
 * Shares a bitmap to WeChat, QQ friends or Qzone through their SDKs, and saves images to a public
 * Pictures/PaceMate album. The WeChat path sends the bitmap in memory, along with a small JPEG
 * thumbnail built with compressToJpegBytes. The QQ paths first save the image through
 * saveBitmapToGallery, which uses MediaStore on Android Q and later and direct file IO before
 * that, then pass the file's absolute path to the SDK. Each SDK client is created lazily on first
 * use and cached for the singleton's lifetime. Construction also initializes the Weibo login
 * manager.
 */
package com.ixtevel.android.share

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import com.ixtevel.android.BuildConfig
import com.ixtevel.android.auth.WeiboLoginManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import dagger.hilt.android.qualifiers.ApplicationContext
import share.QqShareListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShareManager @Inject constructor(
    @ApplicationContext private val context: Context,
    val weiboLoginManager: WeiboLoginManager
) {
    init {
        // Runs once, when the singleton is built, before any share method can be called.
        weiboLoginManager.initialize()
    }

    /**
     * The WeChat API is created and registered with the app id only on first use, and registerApp
     * always precedes any sendReq from this class.
     */
    private val wxApi: Lazy<IWXAPI> = lazy {
        WXAPIFactory.createWXAPI(context, BuildConfig.WECHAT_APP_ID, true).also {
            it.registerApp(BuildConfig.WECHAT_APP_ID)
        }
    }

    /**
     * Kotlin's lazy caches the result, so an SDK creation failure yields null for every later QQ
     * share without a retry.
     */
    private val tencent: Lazy<Tencent?> = lazy {
        try {
            Tencent.setIsPermissionGranted(true, android.os.Build.MODEL)
            Tencent.createInstance(BuildConfig.QQ_APP_ID, context)
        } catch (e: Exception) {
            Log.e("ShareManager", "QQ SDK 初始化失败", e)
            null
        }
    }

    companion object {
        fun compressToJpegBytes(bitmap: Bitmap, maxBytes: Int): ByteArray {
            // Quality steps through 85, 75, …, 15, at most eight encodings. The loop stops at the
            // first result within maxBytes or after quality 15, so the returned bytes can still
            // exceed maxBytes.
            var quality = 85
            var bytes: ByteArray
            
            do {
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                bytes = stream.toByteArray()
                quality -= 10
            } while (bytes.size > maxBytes && quality > 10)
            
            return bytes
        }
    }

    /**
     * 保存图片到相册
     * Android Q+ 使用 MediaStore API
     * Android 9 及以下使用传统 File IO
     */
    fun saveBitmapToGallery(bitmap: Bitmap): File? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(bitmap)
        } else {
            saveBitmapToExternalStorage(bitmap)
        }
    }

    /**
     * Android Q+ 使用 MediaStore API
     */
    private fun saveBitmapToMediaStore(bitmap: Bitmap): File? {
        val filename = "share_${System.currentTimeMillis()}.jpg"
        
        try {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/PaceMate")
                // IS_PENDING=1 keeps the new item hidden from other apps while it is written; it
                // is cleared to 0 after compression.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            
            val resolver = context.contentResolver
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            
            if (imageUri != null) {
                resolver.openOutputStream(imageUri)?.use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                }
                
                // 标记文件已完成
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(imageUri, contentValues, null, null)
                
                // 获取实际文件路径
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = resolver.query(imageUri, projection, null, null, null)
                val path = cursor?.use {
                    if (it.moveToFirst()) {
                        val column = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        it.getString(column)
                    } else null
                }
                
                if (path != null) {
                    Log.d("ShareManager", "Image saved via MediaStore: $path")
                    return File(path)
                }
                
                Log.e("ShareManager", "Could not get file path from MediaStore")
                // Callers get null here even though the image row has been inserted.
                return null
            }
        } catch (e: Exception) {
            Log.e("ShareManager", "MediaStore save failed", e)
        }
        
        // Reached when insert returns null or when any step above throws.
        return null
    }

    /**
     * Android 9 及以下使用传统 File IO
     */
    private fun saveBitmapToExternalStorage(bitmap: Bitmap): File? {
        return try {
            // The directory matches the RELATIVE_PATH used on newer versions, so both paths land
            // in the same album.
            val directory = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "PaceMate"
            )
            if (!directory.exists()) {
                directory.mkdirs()
            }
            
            val filename = "share_${System.currentTimeMillis()}.jpg"
            val file = File(directory, filename)
            
            // After writing, the scanner is told about the file so it appears in the gallery on
            // older versions.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
            }
            
            // 通知媒体库更新
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf("image/jpeg"),
                null
            )
            
            Log.d("ShareManager", "Image saved (legacy): ${file.absolutePath}")
            file
        } catch (e: Exception) {
            Log.e("ShareManager", "Legacy save failed", e)
            null
        }
    }

    /**
     * 5 秒后删除文件
     */
    fun scheduleDelete(file: File) {
        // Runs on the main looper 5000 ms later. A failed delete is only logged, and the file is
        // left in place.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            try {
                if (file.exists()) {
                    if (file.delete()) {
                        Log.d("ShareManager", "Temp file deleted: ${file.absolutePath}")
                    }
                }
            } catch (e: Exception) {
                Log.e("ShareManager", "Failed to delete temp file", e)
            }
        }, 5000L) // 5 秒后删除
    }

    /**
     * 分享到 QQ 或 QQ 空间
     * @param activity 当前 Activity
     * @param bitmap 要分享的图片
     * @param target "qzone" 分享到 QQ 空间，其他值分享给 QQ 好友
     */
    fun shareToQqOrQzone(activity: android.app.Activity, bitmap: Bitmap, target: String): Boolean {
        // First access creates the Tencent instance; null means creation failed, and the share
        // reports false.
        val tencentInstance = tencent.value
        if (tencentInstance == null) {
            Log.e("ShareManager", "QQ SDK 未初始化")
            return false
        }
        
        if (!tencentInstance.isQQInstalled(context)) {
            Log.e("ShareManager", "QQ 未安装")
            return false
        }
        
        return try {
            // 保存图片到相册并获取 File 对象
            val file = saveBitmapToGallery(bitmap)
            if (file != null) {
                // On success the file goes to QqShareListener together with this manager; this
                // method itself schedules deletion only when the SDK call throws.
                val listener = QqShareListener(this, file)
                
                try {
                    // Only the exact string "qzone" selects Qzone; any other target shares to a QQ
                    // friend.
                    if (target == "qzone") {
                        // 分享到 QQ 空间
                        val params = Bundle().apply {
                            putInt("req_type", 3)
                            // Qzone takes a list of local image paths under imageUrl, while the
                            // friend share takes a single path under imageLocalUrl.
                            putStringArrayList("imageUrl", arrayListOf(file.absolutePath))
                        }
                        tencentInstance.publishToQzone(activity, params, listener)
                    } else {
                        // 分享到 QQ 好友
                        val params = Bundle().apply {
                            putInt("req_type", 5)
                            putString("imageLocalUrl", file.absolutePath)
                            putString("appName", "步伴")
                        }
                        tencentInstance.shareToQQ(activity, params, listener)
                    }
                    
                    Log.d("ShareManager", "QQ share request sent to $target, image: ${file.absolutePath}")
                    // True means the request was handed to the SDK, not that the user completed
                    // the share.
                    true
                } catch (e: Exception) {
                    Log.e("ShareManager", "QQ share method invocation failed", e)
                    // 分享失败也计划删除
                    scheduleDelete(file)
                    false
                }
            } else {
                // Saving the image failed, so there is no file to share or delete.
                false
            }
        } catch (e: Exception) {
            Log.e("ShareManager", "分享到 QQ 失败", e)
            false
        }
    }

    /**
     * 微信分享
     */
    fun shareToWeChat(bitmap: Bitmap, scene: Int): Boolean {
        val api = wxApi.value
        if (!api.isWXAppInstalled) {
            Log.e("ShareManager", "微信未安装")
            return false
        }

        return try {
            // The full bitmap travels in the image object; the thumbnail below is attached
            // separately as bytes.
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj

            // 缩略图：150x150 以内，<32KB
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            // Fits the thumbnail within 150×150 while keeping the aspect ratio. A 1080×1920 bitmap
            // gives scale 0.078125 and an 84×150 thumbnail, while a 100×100 bitmap is enlarged to
            // 150×150.
            val scale = minOf(150f / width, 150f / height)
            val thumbBitmap = Bitmap.createScaledBitmap(bitmap, (width * scale).toInt(), (height * scale).toInt(), true)
            // A 22500-byte cap is passed, but compressToJpegBytes may return more if quality 15
            // still exceeds it.
            msg.thumbData = compressToJpegBytes(thumbBitmap, 22500)
            thumbBitmap.recycle()

            val req = SendMessageToWX.Req().apply {
                // A millisecond timestamp makes each request's transaction string distinct.
                transaction = "img_${System.currentTimeMillis()}"
                message = msg
                this.scene = scene
            }

            Log.d("ShareManager", "Sharing to WeChat, scene=$scene")
            // Returns the SDK's result for sending the request, not the outcome of the share in
            // WeChat.
            wxApi.value.sendReq(req)
        } catch (e: Exception) {
            Log.e("ShareManager", "分享到微信失败", e)
            false
        }
    }
}
