package app.workout.playback

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The voice pack's speech_manifest.json: the voice profiles, each phrase key's text, and each
 * phrase key's clip (a path under voice_pack/) per profile id.
 */
@Serializable
data class VoiceManifest(
    val profiles: List<VoiceProfile>,
    val phrases: Map<String, String>,
    val phraseAudioPaths: Map<String, Map<String, String>>,
)

@Serializable
data class VoiceProfile(val id: String)

object ModelSerializer : KSerializer<VoiceManifest> by VoiceManifest.serializer()

object StateSerializer : KSerializer<VoiceProfile> by VoiceProfile.serializer()
