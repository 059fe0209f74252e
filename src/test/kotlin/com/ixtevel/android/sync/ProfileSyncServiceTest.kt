package com.ixtevel.android.sync

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import app.data.dataStore
import com.google.gson.Gson
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.util.DeviceIdProvider
import com.ixtevel.android.utils.AvatarCacheManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileSyncServiceTest {
    private val server = AppServer().start()
    init { AndroidKeyStoreStandIn.install() }
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val storage = SecureStorage(context)
    private val preferences = UserPreferences(context)
    private val authManager = AuthManager(storage, preferences, AvatarCacheManager(context))
    private val sync = ProfileSyncService(authManager, preferences, Gson())

    @After
    fun stop() = server.stop()

    @Test
    fun patchedProfileComesBackAndMergesOnLogin() = runBlocking {
        val user = AuthService(DeviceIdProvider(storage, context), Gson(), storage).socialLoginQQ("qq-open-id", "qq-token").getOrThrow()
        authManager.login(user.token!!, user.userId!!)

        sync.updateProfile(mapOf("nickname" to "小林", "height_cm" to 181)).getOrThrow()
        sync.updatePreferences(mapOf("voice_broadcast_enabled" to false)).getOrThrow()
        context.dataStore.edit { it[UserPreferences.weightKg] = 72.5 }
        sync.syncOnLogin(false)

        val local = preferences.preferencesFlow.first()
        assertEquals("小林", local.nickname)
        assertEquals(181.0, local.heightCm, 0.0)
        assertFalse(local.voiceBroadcast)
        assertEquals(72.5, server.users[user.userId]!!.profile["weight_kg"].asDouble, 0.0)
    }

    @Test
    fun unauthorizedAnswerLogsOut() = runBlocking {
        authManager.login("stale-token", "u404")
        sync.syncOnLogin(false)
        assertFalse(authManager.isLoggedIn.value)
        assertNull(authManager.getToken())
    }
}
