/*
 * Returns a per-install identifier, creating a random UUID on first use and keeping it in
 * SecureStorage, or in a private SharedPreferences file when SecureStorage throws; it also reports
 * the installed app version name.
 */
package com.ixtevel.android.util

import android.content.Context
import android.util.Log
import com.ixtevel.android.storage.SecureStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceIdProvider @Inject constructor(
    private val storage: SecureStorage,
    @ApplicationContext private val appContext: Context
) {
    fun getDeviceId(): String {
        return try {
            var id = storage.getString(KEY)
            // An empty stored string counts as missing and is replaced by a fresh UUID.
            if (id.isNullOrEmpty()) {
                id = UUID.randomUUID().toString()
                storage.putString(KEY, id)
            }
            id
        } catch (e: Exception) {
            Log.e("DeviceIdProvider", "SecureStorage failed: ${e.message}")
            val prefs = appContext.getSharedPreferences("lei_device_fallback", Context.MODE_PRIVATE)
            var id = prefs.getString("device_id", null)
            if (id.isNullOrEmpty()) {
                id = UUID.randomUUID().toString()
                prefs.edit().putString("device_id", id).apply()
            }
            id
        }
    }

    fun getAppVersion(): String {
        return try {
            val pInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            // A null versionName and a failed package lookup both yield "unknown".
            pInfo.versionName ?: "unknown"
        } catch (e: Exception) {
            "unknown"
        }
    }

    companion object {
        private const val KEY = "device_id"
    }
}
