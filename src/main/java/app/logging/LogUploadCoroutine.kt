/*
 * Builds one log entry with device, locale, timezone, network and first-launch fields, then
 * enqueues it with the CLS SDK. When enabled is false, the stored upload preference decides
 * whether to continue; when enabled is true, that check is skipped. Credentials are fetched under
 * logger.lock before the SDK's initialization is checked. Any exception drops the entry with an
 * error log instead of reaching the caller.
 */
package app.logging

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import com.ixtevel.android.logging.CLSLogger
import com.tencentcloudapi.cls.android.ClsDataAPI
import com.tencentcloudapi.cls.android.producer.common.LogItem
import app.data.UserPreferences
import app.data.dataStore
import kotlinx.coroutines.flow.first
import java.util.TimeZone

suspend fun logUploadCoroutine(
    enabled: Boolean,
    logger: CLSLogger,
    message: String,
    level: LogLevel,
    extras: Map<String, String>?,
) {
    if (!enabled) {
        // first() suspends until the data store yields its current value, and an unset preference
        // counts as enabled.
        val uploadEnabled = logger.preferencesManager.context.dataStore.data.first()[UserPreferences.logUploadEnabled] ?: true
        if (!uploadEnabled) {
            Log.d("CLSLogger", "日志上传已关闭，跳过: $message")
            return
        }
    }
    try {
        // Credentials are refreshed under the lock; the log goes on once the CLS SDK holds some
        val initialized =
            synchronized(logger.lock) {
                logger.fetchUploadCredentials()
                ClsDataAPI.sharedInstance(logger.context).isInitialized
            }
        // The initialization flag is read inside the lock, but the entry is built and sent outside
        // it.
        if (!initialized) {
            Log.w("CLSLogger", "SDK 未初始化，跳过日志: $message")
            return
        }
        val logItem =
            LogItem().apply {
                SetTime(java.lang.System.currentTimeMillis())
                PushBack("level", level.value)
                PushBack("message", message)
                PushBack("device_id", logger.deviceIdProvider.getDeviceId())
                PushBack("app_version", "1.0.0")
                PushBack("timestamp", java.lang.System.currentTimeMillis().toString())
                PushBack("device_model", "${Build.MANUFACTURER} ${Build.MODEL}")
                PushBack("os_version", "Android ${Build.VERSION.RELEASE}")
                val prefs = logger.deviceInfo.context.getSharedPreferences("cls_logger", Context.MODE_PRIVATE)
                // This is true only until the flag is first written, so only the first entry ever
                // built here reports is_first_launch as true.
                val isFirstLaunch = !prefs.getBoolean("has_launched_before", false)
                if (isFirstLaunch) {
                    prefs.edit().putBoolean("has_launched_before", true).apply()
                }
                PushBack("is_first_launch", isFirstLaunch.toString())
                val locale =
                    logger.deviceInfo.context.resources.configuration.locales[0]
                        .toString()
                PushBack("locale", locale)
                val tz = TimeZone.getDefault().id
                PushBack("timezone", tz)
                PushBack("network_type", logger.networkInfo.getNetworkType())
                // Falls back to "unknown" when the service is not a TelephonyManager or when the
                // operator name is null or blank.
                PushBack(
                    "carrier",
                    (
                        logger.networkInfo.context
                            .getSystemService("phone") as? TelephonyManager
                    )?.networkOperatorName
                        ?.takeIf(String::isNotBlank)
                        ?: "unknown",
                )
                PushBack("platform", "android")
                // Extras are appended after the fixed fields, and a null map adds nothing.
                extras?.forEach { (key, value) -> PushBack(key, value) }
            }
        ClsDataAPI.sharedInstance(logger.context).trackLog(logItem)
        Log.d("CLSLogger", "✅ 日志已入队: $message")
    } catch (e: Exception) {
        Log.e("CLSLogger", "❌ 日志上传异常，丢弃: $message", e)
    }
}
