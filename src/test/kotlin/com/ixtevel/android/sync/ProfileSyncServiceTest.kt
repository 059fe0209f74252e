/*
 * Tests ProfileSyncService against the local server. Profile and preference patches sent to the
 * server are merged into local preferences by syncOnLogin, which also sends a locally set weight
 * up to the server. A token the server rejects leads to a logout that clears the token.
 */
package com.ixtevel.android.sync

import androidx.datastore.preferences.core.edit
import app.data.UserPreferences
import app.data.dataStore
import com.google.gson.Gson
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
import testing.Accounts

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileSyncServiceTest {
    private val server = AppServer().start()
    private val accounts = Accounts()
    private val context = accounts.context
    private val preferences = accounts.preferences
    private val authManager = accounts.authManager
    /**
     * Shares the authManager and preferences from Accounts, so the logins done in the tests and
     * the local merge use the same state.
     */
    private val sync = ProfileSyncService(authManager, preferences, Gson())

    @After
    fun stop() = server.stop()

    @Test
    fun patchedProfileComesBackAndMergesOnLogin() = runBlocking {
        val userId = accounts.qqUser()

        // Keys are sent in snake case, as the server stores them; getOrThrow fails the test on an
        // error answer.
        sync.updateProfile(mapOf("nickname" to "小林", "height_cm" to 181)).getOrThrow()
        sync.updatePreferences(mapOf("voice_broadcast_enabled" to false)).getOrThrow()
        // Set only locally; after syncOnLogin the server's profile must hold it as weight_kg.
        context.dataStore.edit { it[UserPreferences.weightKg] = 72.5 }
        sync.syncOnLogin(false)

        val local = preferences.preferencesFlow.first()
        assertEquals("小林", local.nickname)
        assertEquals(181.0, local.heightCm, 0.0)
        assertFalse(local.voiceBroadcast)
        assertEquals(72.5, server.users[userId]!!.profile["weight_kg"].asDouble, 0.0)
    }

    @Test
    fun unauthorizedAnswerLogsOut() = runBlocking {
        // A token the server does not know, so syncOnLogin gets an unauthorized answer and must
        // log the user out and clear the token.
        authManager.login("stale-token", "u404")
        sync.syncOnLogin(false)
        assertFalse(authManager.isLoggedIn.value)
        assertNull(authManager.getToken())
    }
}
