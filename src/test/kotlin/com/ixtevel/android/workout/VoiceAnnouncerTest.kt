/*
 * Checks that a phase text, once voice broadcast is switched on in the DataStore, ends up playing
 * a bundled clip. MediaPlayer is run through Robolectric's shadow, and every created player is
 * collected through a create listener. speak() returns before playback begins, so the test idles
 * the main looper in a loop until a player reports STARTED.
 */
package com.ixtevel.android.workout

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import app.data.UserPreferences
import app.data.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceAnnouncerTest {
    @Test
    fun aPhaseTextPlaysItsClipOnceTheBundledManifestIsLoaded() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        runBlocking { context.dataStore.edit { it[UserPreferences.voiceBroadcast] = true } } // voice on
        val players = mutableListOf<ShadowMediaPlayer>()
        // Gives every data source a 100 ms clip with no preparation delay, so the shadow players
        // can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val announcer = VoiceAnnouncer(context, UserPreferences(context))
        announcer.speak("休息开始")
        // Polls for at most 30 seconds, idling the main looper and sleeping 10 ms between checks.
        val deadline = System.currentTimeMillis() + 30_000
        while (players.none { it.state == ShadowMediaPlayer.State.STARTED } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("rest_started", announcer.textToPhrase["休息开始"])
        // single() also requires that exactly one player was created for the one phrase.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        // Removes the preference again so that voice broadcast does not carry over into other
        // tests.
        runBlocking { context.dataStore.edit { it.remove(UserPreferences.voiceBroadcast) } }
    }
}
