/*
 * Plays pre-recorded voice clips for known text: speak() puts text on an unbounded channel, and
 * consumeQueue() drains it one item at a time, mapping the text to a phrase key through
 * textToPhrase, then to an asset path through phraseAudioPaths for the current voiceProfile, and
 * playing that asset with MediaPlayer. The two maps, voiceProfile and initialized are public
 * mutable state that must be filled before items are consumed. Items taken while initialized is
 * false are dropped, not retried. Each clip is awaited to its end, so one consumer plays clips
 * strictly in sequence.
 */
package com.ixtevel.android.workout

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import app.data.UserPreferences
import app.food.CoroutineTaskBlock
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class VoiceAnnouncer @Inject constructor(
    @ApplicationContext val context: Context,
    private val preferencesManager: UserPreferences
) {
    /**
     * SupervisorJob keeps one failed launch, a send or the init task, from cancelling the whole
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val queue = Channel<String>(Channel.UNLIMITED)
    var initialized = false
    private var mediaPlayer: MediaPlayer? = null
    var phraseAudioPaths: Map<String, Map<String, String>> = emptyMap()

    val textToPhrase = mutableMapOf<String, String>()
    var voiceProfile = "wavenet_male_c"

    companion object {
        /** The manifest loader (CoroutineTaskBlock's voice branch) consumes the queue once loaded. */
        suspend fun consumeQueue(announcer: VoiceAnnouncer) = announcer.consumeQueue()
    }

    init {
        // Runs CoroutineTaskBlock with this instance on the IO scope as soon as the singleton is
        // constructed.
        scope.launch {
            CoroutineTaskBlock(12, this@VoiceAnnouncer).run()
        }
    }

    private suspend fun consumeQueue() {
        Log.d("VoiceAnnouncer", "Starting to consume queue")
        // The loop suspends while the queue is empty and ends only if the channel is closed.
        for (text in queue) {
            Log.d("VoiceAnnouncer", "Processing from queue: $text, init=$initialized")
            if (!initialized) {
                Log.w("VoiceAnnouncer", "Not initialized, skipping $text")
                continue
            }
            // Settings are read again for each item, so turning voiceBroadcast off affects the
            // very next queued text.
            val settings = preferencesManager.preferencesFlow.first()
            Log.d("VoiceAnnouncer", "Voice settings: enabled=${settings.voiceBroadcast}")
            if (!settings.voiceBroadcast) {
                Log.d("VoiceAnnouncer", "Broadcast disabled in settings")
                continue
            }
            // Catching here stops one failing clip, such as an asset that openFd cannot find, from
            // ending the consumer loop.
            try {
                playPhrase(text)
                Log.d("VoiceAnnouncer", "Finished playing: $text")
            } catch (e: Exception) {
                Log.e("VoiceAnnouncer", "Error in playInternal for $text", e)
            }
        }
    }

    fun speak(text: String) {
        // On an UNLIMITED channel send never suspends; the launch only takes the call off the
        // caller's thread.
        scope.launch {
            queue.send(text)
        }
    }

    private suspend fun playAsset(assetPath: String) {
        val assetFullPath = "voice_pack/$assetPath"
        Log.d("VoiceAnnouncer", "Playing asset: $assetFullPath")
        // Either the completion or the error listener completes this, so await() returns whether
        // playback finishes or fails.
        val completion = CompletableDeferred<Unit>()
        // The player is built on the main thread, and the previous one is released first so only
        // one instance is held.
        withContext(Dispatchers.Main) {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                context.assets.openFd(assetFullPath).use { assetFd ->
                    setDataSource(assetFd.fileDescriptor, assetFd.startOffset, assetFd.length)
                }
                // prepareAsync() returns at once; start() runs only after preparation finishes.
                setOnPreparedListener { start() }
                setOnCompletionListener {
                    Log.d("VoiceAnnouncer", "Playback complete: $assetFullPath")
                    completion.complete(Unit)
                }
                setOnErrorListener { mp, what, extra ->
                    Log.e("VoiceAnnouncer", "MediaPlayer error: what=$what, extra=$extra")
                    completion.complete(Unit)
                    // Returning true marks the error as handled, so the completion listener is not
                    // called as well.
                    true
                }
                prepareAsync()
            }
        }
        completion.await()
    }

    private suspend fun playPhrase(text: String) {
        // Lookup is an exact match on the whole text; unknown text, or a phrase with no path for
        // the current profile, is logged and nothing is played.
        val phrase = textToPhrase[text]
        if (phrase == null) {
            Log.w("VoiceAnnouncer", "Text not found in voice pack: '$text'")
            return
        }

        val profileToPaths = phraseAudioPaths[phrase]
        val audioPath = profileToPaths?.get(voiceProfile)
        if (audioPath != null) {
            playAsset(audioPath)
        } else {
            Log.w("VoiceAnnouncer", "Audio path not found for phrase '$phrase' and profile '$voiceProfile'")
        }
    }
}
