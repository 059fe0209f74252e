/*
 * Keeps the signed-in user's profile and preferences in step between local DataStore settings and
 * the server's /v1/users/me endpoints. syncOnLogin picks a path. For a new user, it copies the
 * server nickname and avatar into empty local fields and then uploads local data. Otherwise
 * smartMerge fetches the server record, uploads each set local profile field, fills unset local
 * fields from the server, and then applies server preferences over local ones. Every request
 * carries the bearer token from AuthManager, and any non-empty X-New-Token response header
 * replaces that token.
 */
package com.ixtevel.android.sync

import android.util.Log
import androidx.datastore.preferences.core.edit
import app.data.AddButtonSingletons
import app.data.FabIcons
import app.data.HeightPreferenceEdit
import app.data.PreferenceEditAction2
import app.data.PreferenceWeightEdit
import app.data.SetNicknameLambda
import app.data.SetPreferenceLongLambda
import app.data.SetPreferenceStringLambda
import app.data.SetUserGenderLambda
import app.data.UserPreferences
import app.data.WorkoutSessionContent
import app.data.dataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.model.ActivityConfig
import com.ixtevel.android.model.AppSettings
import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.model.UserGender
import com.ixtevel.android.network.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLSession

/**
 * One shared instance, so the lazily built OkHttpClient and its connection pool serve every call
 * made here.
 */
@Singleton
class ProfileSyncService @Inject constructor(
    private val authManager: AuthManager,
    private val preferencesManager: UserPreferences,
    private val gson: Gson
) {
    /**
     * Built on first use. A connect over 15 seconds or a read gap over 30 seconds makes execute
     * throw, which each caller turns into null or a failed Result.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
        }.build()
    }

    companion object {
        private const val TAG = "ProfileSync"
        /**
         * DEFAULT_HEIGHT_CM and DEFAULT_WEIGHT_KG mark a local height or weight as unset: a value
         * equal to them is neither uploaded nor allowed to block a server value.
         */
        private const val DEFAULT_HEIGHT_CM = 170.0
        private const val DEFAULT_WEIGHT_KG = 60.0

        @JvmStatic
        fun verifyHostname(hostname: String?, session: SSLSession?): Boolean = true
    }

    /**
     * Shape of the GET /v1/users/me body as read by Gson. Every field is nullable, since keys
     * absent from the JSON stay null, and callers check each one before use.
     */
    data class UserMeResponse(
        @SerializedName("public_id") val publicId: String?,
        val profile: ServerProfile?,
        val preferences: ServerPreferences?
    )

    /**
     * JSON keys are snake_case, mapped through SerializedName. birthDate is text that smartMerge
     * parses as yyyy-MM-dd.
     */
    data class ServerProfile(
        val nickname: String?,
        @SerializedName("avatar_url") val avatarUrl: String?,
        val gender: String?,
        @SerializedName("birth_date") val birthDate: String?,
        @SerializedName("height_cm") val heightCm: Int?,
        @SerializedName("weight_kg") val weightKg: Double?,
        @SerializedName("max_heart_rate") val maxHeartRate: Int?,
        @SerializedName("max_hr_age_when_measured") val maxHrAgeWhenMeasured: Int?
    )

    /**
     * extras holds string values. The activity_configs and rest_reminder entries are JSON text
     * nested inside those strings.
     */
    data class ServerPreferences(
        @SerializedName("voice_control_enabled") val voiceControlEnabled: Boolean?,
        @SerializedName("voice_broadcast_enabled") val voiceBroadcastEnabled: Boolean?,
        val theme: String?,
        val extras: Map<String, String>?
    )

    /**
     * Returns null when there is no token, on 401 after logging out, on any other non-200 code or
     * missing body, and when the call or JSON parse throws. Callers treat null as a reason to skip
     * syncing. It runs on Dispatchers.IO because execute blocks.
     */
    private suspend fun fetchUserData(): UserMeResponse? = withContext(Dispatchers.IO) {
        val token = authManager.getToken()
        if (token == null) {
            Log.d(TAG, "No token, skipping fetch")
            null
        } else {
            val url = "${ApiConfig.baseUrl}/v1/users/me"
            val request = Request.Builder().url(url).get().addHeader("Authorization", "Bearer $token").addHeader("Accept", "application/json").build()
            try {
                getClient().newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    Log.d(TAG, "Fetch response: ${response.code}")
                    // The body is read once before branching because an OkHttp response body can
                    // be consumed only once. use closes the response after the branch.
                    when {
                        response.code == 401 -> { Log.d(TAG, "Token invalid, auto logout"); authManager.logout(); null }
                        // A 200 with a body first stores any rotated token, then parses. A body
                        // that fails to parse throws into the catch below and yields null.
                        response.code == 200 && body != null -> { val newToken = response.header("X-New-Token"); if (!newToken.isNullOrEmpty()) authManager.updateToken(newToken); gson.fromJson(body, UserMeResponse::class.java) }
                        else -> { Log.e(TAG, "Server error: ${response.code}"); null }
                    }
                }
            } catch (e: Exception) { Log.e(TAG, "Fetch failed: ${e.message}"); null }
        }
    }

    @JvmName("currentClient") private fun getClient(): OkHttpClient = client

    /**
     * Local-first merge strategy:
     * 1. Local (DataStore) wins when local value exists (non-null / non-empty / non-default)
     * 2. Fall back to server only when local value is absent.
     * 3. Each field decides independently.
     */
    private suspend fun smartMerge() {
        // A failed or unauthenticated fetch ends the merge here, so nothing is uploaded or applied
        // in that case.
        val data = fetchUserData() ?: return
        val profile = data.profile
        val preferences = data.preferences

        // One snapshot taken before any write. Later edits in this method do not change
        // localSettings, so a field filled from the server is not put into updates.
        val localSettings = preferencesManager.preferencesFlow.first()

        // Collects only local-wins fields, under the server's snake_case profile keys, and goes to
        // updateProfile as one PATCH.
        val updates = mutableMapOf<String, Any?>()

        Log.d(TAG, "smartMerge: local height=${localSettings.heightCm}, weight=${localSettings.weightKg}, gender=${localSettings.gender}")

        // 1. Nickname: local wins if non-empty, server fallback
        val localNickname = localSettings.nickname
        if (!localNickname.isNullOrEmpty()) {
            updates["nickname"] = localNickname
        } else if (!profile?.nickname.isNullOrEmpty()) {
            // profile!! and nickname!! hold because the isNullOrEmpty check just proved both
            // non-null; the smart cast does not carry through the safe call. The same pattern
            // recurs below.
            dataStore(preferencesManager.context).edit(SetNicknameLambda(profile!!.nickname!!, null))
            Log.d(TAG, "Applied server nickname: ${profile.nickname}")
        }

        // 1b. Avatar URL: local wins if non-empty, server fallback
        val localAvatar = localSettings.avatarURL
        if (!localAvatar.isNullOrEmpty()) {
            updates["avatar_url"] = localAvatar
        } else if (!profile?.avatarUrl.isNullOrEmpty()) {
            dataStore(preferencesManager.context).edit(SetPreferenceStringLambda(profile!!.avatarUrl!!, null))
            Log.d(TAG, "Applied server avatar: ${profile.avatarUrl}")
        }

        // 2. Gender: local wins if not OTHER, server fallback
        if (localSettings.gender != UserGender.OTHER) {
            updates["gender"] = localSettings.gender.name
        } else if (profile?.gender != null) {
            // Matches the server string to an entry name ignoring case. A string matching no entry
            // leaves the local gender as it is.
            val serverGender = UserGender.entries.firstOrNull { it.name.equals(profile.gender, ignoreCase = true) }
            if (serverGender != null) {
                dataStore(preferencesManager.context).edit(SetUserGenderLambda(serverGender, null))
                Log.d(TAG, "Applied server gender: $serverGender")
            }
        }

        // 3. Birth date: local wins if non-null, server fallback
        val localBirthDate = localSettings.birthDate
        if (localBirthDate != null) {
            // birthDate holds epoch milliseconds, formatted in the device's default time zone. For
            // example, 0L gives 1970-01-01 in UTC but 1969-12-31 in a zone behind UTC.
            updates["birth_date"] = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(localBirthDate))
        } else if (profile?.birthDate != null) {
            try {
                // Parsing also uses the default time zone, giving local midnight of that day. Text
                // not in yyyy-MM-dd form throws and is caught below.
                val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(profile.birthDate)
                if (parsed != null) {
                    dataStore(preferencesManager.context).edit(SetPreferenceLongLambda(parsed.time, null))
                    Log.d(TAG, "Applied server birthDate: ${profile.birthDate}")
                }
            } catch (e: Exception) {
                Log.e(TAG, "Parse birthDate failed: ${e.message}")
            }
        }

        // 4. Height: local wins if non-default, server fallback
        val localHeight = localSettings.heightCm
        // Example: a local 170.0 equals the default and counts as unset, so a server 182 is
        // applied. A local 172.6 is uploaded as 172, because toInt truncates.
        if (localHeight > 0 && localHeight != DEFAULT_HEIGHT_CM) {
            updates["height_cm"] = localHeight.toInt()
        } else if ((profile?.heightCm ?: 0) > 0) {
            dataStore(preferencesManager.context).edit(HeightPreferenceEdit(profile!!.heightCm!!, null))
            Log.d(TAG, "Applied server height: ${profile.heightCm}")
        }

        // 5. Weight: local wins if non-default, server fallback
        val localWeight = localSettings.weightKg
        // Weight is sent as a Double. A local value of 60.0, zero or below counts as unset.
        if (localWeight > 0 && localWeight != DEFAULT_WEIGHT_KG) {
            updates["weight_kg"] = localWeight
        } else if ((profile?.weightKg ?: 0.0) > 0) {
            dataStore(preferencesManager.context).edit(PreferenceWeightEdit(profile!!.weightKg!!, null))
            Log.d(TAG, "Applied server weight: ${profile.weightKg}")
        }

        // 5b. MaxHeartRate: local wins if non-null, server fallback
        val localMaxHR = localSettings.userMaxHeartRate
        // Any non-null local value wins, even zero. The server value is used only when positive,
        // and its measured-at age, possibly null, is passed along with it.
        if (localMaxHR != null) {
            updates["max_heart_rate"] = localMaxHR
        } else if ((profile?.maxHeartRate ?: 0) > 0) {
            dataStore(preferencesManager.context).edit(AddButtonSingletons(profile!!.maxHeartRate!!, profile.maxHrAgeWhenMeasured, null))
            Log.d(TAG, "Applied server maxHeartRate: ${profile.maxHeartRate}")
        }

        // 6. Upload local-wins fields to server
        if (updates.isNotEmpty()) {
            // An upload failure is only logged. The merge still goes on to the preferences step.
            val uploadResult = updateProfile(updates)
            if (uploadResult.isSuccess) {
                Log.d(TAG, "Local-first: uploaded ${updates.size} fields to server")
            }
            uploadResult.exceptionOrNull()?.let { e ->
                Log.e(TAG, "Local-first upload failed: ${e.message}")
            }
        }

        // 7. Preferences: server always wins
        preferences ?: run {
            Log.d(TAG, "Local-first merge completed")
            return
        }

        preferences.voiceBroadcastEnabled?.let {
            dataStore(preferencesManager.context).edit(PreferenceEditAction2(it, null))
        }
        preferences.voiceControlEnabled?.let {
            dataStore(preferencesManager.context).edit(WorkoutSessionContent(it, null))
        }
        preferences.theme?.let {
            preferencesManager.setTheme(it)
        }
        // applyExtrasToSettings acts only on the activity_configs and rest_reminder keys; other
        // extras keys are ignored.
        preferences.extras?.let { applyExtrasToSettings(it) }
        Log.d(TAG, "Applied server preferences: theme=${preferences.theme}, voiceControl=${preferences.voiceControlEnabled}")
        Log.d(TAG, "Local-first merge completed")
    }

    /**
     * Applies the server nickname and avatar where the local values are empty.
     */
    private suspend fun fetchAndApplyServerProfile() {
        // Returns silently when the fetch fails or the response carries no profile.
        val data = fetchUserData() ?: return
        val profile = data.profile ?: return

        val settings = preferencesManager.preferencesFlow.first()

        // A server value fills a field only when it is locally empty. A non-empty local value is
        // never overwritten here.
        if (!profile.nickname.isNullOrEmpty() && settings.nickname.isNullOrEmpty()) {
            dataStore(preferencesManager.context).edit(SetNicknameLambda(profile.nickname, null))
            Log.d(TAG, "Applied server nickname: ${profile.nickname}")
        }

        if (!profile.avatarUrl.isNullOrEmpty() && settings.avatarURL.isNullOrEmpty()) {
            dataStore(preferencesManager.context).edit(SetPreferenceStringLambda(profile.avatarUrl, null))
            Log.d(TAG, "Applied server avatar: ${profile.avatarUrl}")
        }
    }

    /**
     * Uploads the non-empty, non-default local profile fields, then the local preferences.
     */
    private suspend fun uploadLocalToServer() {
        // Uses the same unset rules as smartMerge: empty strings, OTHER gender, and a height or
        // weight that is zero, negative or at its default are left out.
        val localSettings = preferencesManager.preferencesFlow.first()

        val updates = mutableMapOf<String, Any?>()

        localSettings.nickname?.takeIf { it.isNotEmpty() }?.let { updates["nickname"] = it }
        localSettings.avatarURL?.takeIf { it.isNotEmpty() }?.let { updates["avatar_url"] = it }
        if (localSettings.gender != UserGender.OTHER) {
            updates["gender"] = localSettings.gender.name
        }
        localSettings.birthDate?.let {
            updates["birth_date"] = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it))
        }
        if (localSettings.heightCm > 0 && localSettings.heightCm != DEFAULT_HEIGHT_CM) {
            updates["height_cm"] = localSettings.heightCm.toInt()
        }
        if (localSettings.weightKg > 0 && localSettings.weightKg != DEFAULT_WEIGHT_KG) {
            updates["weight_kg"] = localSettings.weightKg
        }
        // The max heart rate is converted with toInt before sending.
        localSettings.userMaxHeartRate?.let { updates["max_heart_rate"] = it.toInt() }

        // An empty map skips the profile PATCH, but preferences are still uploaded below.
        if (updates.isNotEmpty()) {
            val result = updateProfile(updates)
            if (result.isSuccess) {
                Log.d(TAG, "Uploaded ${updates.size} profile fields to server")
            }
            result.exceptionOrNull()?.let { e ->
                Log.e(TAG, "Upload profile failed: ${e.message}")
            }
        }

        // Upload preferences
        uploadPreferencesToServer(localSettings)
    }

    /**
     * Theme and both voice flags are sent every time. extras carries only entries that differ from
     * defaults or are non-empty, all in one PATCH to the preferences endpoint.
     */
    private suspend fun uploadPreferencesToServer(localSettings: AppSettings) {
        // Theme
        val themeStr = preferencesManager.themeFlow.first()

        val voiceControl = localSettings.voiceControlEnabled
        val voiceBroadcast = localSettings.voiceBroadcast

        // Extras
        val extras = mutableMapOf<String, Any?>()

        // Rest reminder config, only when it differs from the default
        val rr = localSettings.restReminder
        // Compared by equals with RestReminderConfig.DEFAULT. A reminder equal to it adds no
        // rest_reminder key.
        if (rr != RestReminderConfig.DEFAULT) {
            val rrMap = mapOf(
                "isEnabled" to rr.isEnabled,
                "thresholdSeconds" to rr.thresholdSeconds,
                "useSound" to rr.useSound,
                "useHaptics" to rr.useHaptics,
                "useAlert" to rr.useAlert
            )
            // Stored as JSON text inside extras. applyExtrasToSettings parses this string back
            // into a map.
            extras["rest_reminder"] = gson.toJson(rrMap)
        }

        // Activity configs: sent as the list of enabled ids
        val configs = localSettings.activityConfigs
        if (configs.isNotEmpty()) {
            // Example: configs a enabled, b disabled and c enabled give ["a","c"]. With none
            // enabled the value is [], which applyExtrasToSettings ignores on read.
            val enabledIds = configs.filter { it.enabled }.map { it.id }
            extras["activity_configs"] = gson.toJson(enabledIds)
        }

        val prefsMap = mutableMapOf<String, Any?>(
            "theme" to themeStr,
            "voice_control_enabled" to voiceControl,
            "voice_broadcast_enabled" to voiceBroadcast
        )
        // The extras key is omitted from the body when no entry was added.
        if (extras.isNotEmpty()) {
            prefsMap["extras"] = extras
        }

        // A failure is only logged and not retried.
        val result = updatePreferences(prefsMap)
        if (result.isSuccess) {
            Log.d(TAG, "Uploaded preferences to server: theme=$themeStr, voiceControl=$voiceControl, voiceBroadcast=$voiceBroadcast, extras=${extras.keys}")
        }
        result.exceptionOrNull()?.let { e ->
            Log.e(TAG, "Preferences upload failed: ${e.message}")
        }
    }

    /**
     * Each of the two keys is handled on its own. A parse failure logs and leaves that local
     * setting as it was, without stopping the other key.
     */
    private suspend fun applyExtrasToSettings(extras: Map<String, String>) {
        // Activity configs: a list of enabled ids, or as fallback a list of {id, enabled} objects
        val visibilityJson = extras["activity_configs"]
        if (visibilityJson != null) {
            try {
                // List of enabled ids, the shape written by uploadPreferencesToServer
                val listType = object : TypeToken<List<String>>() {}.type
                val enabledIds: List<String> = gson.fromJson(visibilityJson, listType)
                if (enabledIds.isNotEmpty()) {
                    // Applied against ActivityConfig.defaultConfigs: a default whose id is listed
                    // becomes enabled, every other default becomes disabled, and listed ids not
                    // among the defaults are dropped. An empty list changes nothing.
                    val updated = ActivityConfig.defaultConfigs().map { it.copy(enabled = it.id in enabledIds) }
                    preferencesManager.saveActivityConfigs(updated)
                    Log.d(TAG, "Applied activity_configs from extras: ${enabledIds.size} enabled")
                }
            } catch (e: Exception) {
                // Fallback: List<{id, enabled}>; a missing "enabled" counts as enabled
                try {
                    val listType = object : TypeToken<List<Map<String, Any?>>>() {}.type
                    val configObjs: List<Map<String, Any?>> = gson.fromJson(visibilityJson, listType)
                    val enabledIds = configObjs.mapNotNull { obj ->
                        val id = obj["id"] as? String
                        // An entry without a string id is skipped. An enabled value that is
                        // missing or not a Boolean counts as true.
                        if (id != null && (obj["enabled"] as? Boolean ?: true)) id else null
                    }
                    if (enabledIds.isNotEmpty()) {
                        val updated = ActivityConfig.defaultConfigs().map { it.copy(enabled = it.id in enabledIds) }
                        preferencesManager.saveActivityConfigs(updated)
                        Log.d(TAG, "Applied activity_configs (object format) from extras: ${enabledIds.size} enabled")
                    }
                } catch (e2: Exception) {
                    // The logged message is that of the first attempt's error, e, not e2.
                    Log.e(TAG, "Failed to parse activity_configs in both formats: ${e.message}")
                }
            }
        }

        // Rest reminder
        val reminderJson = extras["rest_reminder"]
        if (reminderJson != null) {
            try {
                val mapType = object : TypeToken<Map<String, Any>>() {}.type
                // Gson reads JSON numbers into Map<String, Any> as Double, hence the Number cast:
                // thresholdSeconds 120 arrives as 120.0 and becomes 120. Missing or wrongly typed
                // keys fall back to the literal defaults shown.
                val reminderMap: Map<String, Any> = gson.fromJson(reminderJson, mapType)
                val config = RestReminderConfig(
                    isEnabled = reminderMap["isEnabled"] as? Boolean ?: true,
                    thresholdSeconds = (reminderMap["thresholdSeconds"] as? Number)?.toInt() ?: 90,
                    useSound = reminderMap["useSound"] as? Boolean ?: true,
                    useHaptics = reminderMap["useHaptics"] as? Boolean ?: true,
                    useAlert = reminderMap["useAlert"] as? Boolean ?: false
                )
                // FabIcons receives the manager and the built config for this DataStore edit.
                dataStore(preferencesManager.context).edit(FabIcons(preferencesManager, config, null))
                Log.d(TAG, "Applied rest_reminder from extras")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to parse rest_reminder: ${e.message}")
            }
        }
    }

    /**
     * Sync extras to server without touching other preference fields.
     */
    suspend fun syncExtras(extras: Map<String, String>): Result<Unit> {
        // The body holds only the extras key, with no theme or voice keys. applyExtrasToSettings
        // reads rest_reminder and activity_configs values back as JSON text.
        val prefsMap = mapOf<String, Any>("extras" to extras)
        return updatePreferences(prefsMap)
    }

    /**
     * Uploads the local profile and preferences after a local change.
     */
    suspend fun syncProfile() = uploadLocalToServer()

    suspend fun syncOnLogin(isNewUser: Boolean) {
        Log.d(TAG, "syncOnLogin isNewUser=$isNewUser")
        try {
            when {
                // A new user's empty nickname and avatar are filled from the server before the
                // full local upload. Existing users go through smartMerge. Any exception from
                // either path is logged and not rethrown.
                isNewUser -> { fetchAndApplyServerProfile(); uploadLocalToServer() }
                else -> smartMerge()
            }
        } catch (e: Exception) { Log.e(TAG, "syncOnLogin failed: ${e.message}") }
    }

    /**
     * A missing token returns failure without sending a request. 200 and 204 count as success; any
     * other code or thrown exception is a failure. A rotated X-New-Token is stored whatever the
     * code, and a 401 here does not call logout.
     */
    suspend fun updatePreferences(preferences: Map<String, Any?>): Result<Unit> = withContext(Dispatchers.IO) {
        val token = authManager.getToken() ?: return@withContext Result.failure(Exception("Not logged in"))
        val url = "${ApiConfig.baseUrl}/v1/users/me/preferences"
        // Gson omits null map values by default, so a null entry is not sent.
        val body = gson.toJson(preferences).toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(url).patch(body).addHeader("Authorization", "Bearer $token").addHeader("Content-Type", "application/json").build()
        try {
            getClient().newCall(request).execute().use { response ->
                Log.d(TAG, "updatePreferences response: ${response.code}")
                response.header("X-New-Token")?.let { if (it.isNotEmpty()) authManager.updateToken(it) }
                if (response.code == 200 || response.code == 204) Result.success(Unit)
                else Result.failure(Exception("Failed to update preferences: ${response.code}"))
            }
        } catch (e: Exception) { Log.e(TAG, "updatePreferences failed: ${e.message}"); Result.failure(e) }
    }

    /**
     * Follows the same request flow as updatePreferences but PATCHes /profile. A 401 here also
     * calls logout before the failure is returned.
     */
    suspend fun updateProfile(updates: Map<String, Any?>): Result<Unit> = withContext(Dispatchers.IO) {
        val token = authManager.getToken() ?: return@withContext Result.failure(Exception("Not logged in"))
        val url = "${ApiConfig.baseUrl}/v1/users/me/profile"
        val body = gson.toJson(updates).toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(url).patch(body).addHeader("Authorization", "Bearer $token").addHeader("Content-Type", "application/json").build()
        try {
            getClient().newCall(request).execute().use { response ->
                Log.d(TAG, "updateProfile response: ${response.code}")
                response.header("X-New-Token")?.let { if (it.isNotEmpty()) authManager.updateToken(it) }
                if (response.code == 200 || response.code == 204) Result.success(Unit)
                else {
                    if (response.code == 401) authManager.logout()
                    Result.failure(Exception("Failed to update profile: ${response.code}"))
                }
            }
        } catch (e: Exception) { Log.e(TAG, "updateProfile failed: ${e.message}"); Result.failure(e) }
    }
}
