/*
 * Runs food photo recognition step by step on the given service: it checks the token, then
 * compresses, prepares, uploads, commits and recognises. Each step is reported through onProgress.
 * Failures come back as Result.failure instead of being thrown.
 */
package app.food

import android.net.Uri
import android.util.Log
import com.ixtevel.android.food.FoodRecognizeService

/**
 * AI 拍照识别食物服务
 *
 * 完整流程：
 * 1. 压缩图片
 * 2. 准备上传
 * 3. 上传图片
 * 4. 确认上传
 * 5. 调用识别 API
 */
suspend fun RecognizeImageSuspend(
    self: FoodRecognizeService,
    onProgress: (String) -> Unit,
    imageUri: Uri,
    mealType: String
): Result<FoodRecognizeResult> {
    return try {
        // 检查登录状态
        val token = self.authManager.getToken()
        // A null or empty token stops the work before anything starts, so no image is compressed
        // or uploaded without one.
        if (token.isNullOrEmpty()) {
            return Result.failure(Exception("请先登录"))
        }

        // 1. 压缩图片
        onProgress("正在压缩图片...")
        val imageData = self.compressImage(imageUri)
            ?: return Result.failure(Exception("图片压缩失败"))

        Log.d("FoodRecognizeService", "Compressed image: ${imageData.size} bytes")

        // 2. 准备上传
        onProgress("准备上传...")
        // prepareResponse supplies the fileId, upload URL, headers and upload token that all later
        // steps use, so the steps must run in this order.
        val prepareResponse = self.prepareUpload(imageData.size, mealType)

        Log.d("FoodRecognizeService", "Prepare response: fileId=${prepareResponse.fileId}")

        // 3. 上传图片
        onProgress("上传中...")
        val uploadHeaders = prepareResponse.headers

        self.uploadToCos(
            uploadUrl = prepareResponse.uploadUrl,
            headers = uploadHeaders,
            imageData = imageData
        )

        Log.d("FoodRecognizeService", "Upload completed")

        // 4. 确认上传
        onProgress("确认上传...")
        self.commitUpload(prepareResponse.fileId, prepareResponse.uploadToken, mealType)

        Log.d("FoodRecognizeService", "Commit completed")

        // 5. 识别食物
        onProgress("识别中...")
        val result = self.recognizeFood(prepareResponse.fileId, mealType)

        Log.d("FoodRecognizeService", "Recognition result: ${result.foodName}, confidence=${result.confidence}")
        Result.success(result)

    } catch (e: AppException) {
        // An AppException is returned without logging; any other exception is logged first and
        // then returned as a failure.
        Result.failure(e)
    } catch (e: Exception) {
        Log.e("FoodRecognizeService", "Recognition failed", e)
        Result.failure(e)
    }
}
