/*
 * A collector whose emit behaviour is chosen by kind, with payload and target cast to that kind's
 * types. Kinds 0 and 1 apply a predicate and stop upstream by throwing an AbortException that
 * carries this instance, so the catching collect can match it by identity. Kind 2 rebuilds
 * AppSettings from each Preferences snapshot. Kind 3 relays constraint states to a listener, and
 * any other kind records back-gesture progress.
 */
package app.settings.flow

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.work.impl.model.WorkSpec

import app.data.UserPreferences
import androidx.activity.BackEventCompat
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import com.google.gson.reflect.TypeToken
import com.ixtevel.android.model.ActivityConfig
import com.ixtevel.android.model.AppSettings
import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.model.UserGender

import app.settings.flow.internal.AbortException

import kotlin.jvm.internal.Ref

class WorkoutSessionContent(
    private val kind: Int,
    private val payload: Any?,
    private val target: Any?,
) : FlowCollector<Any?> {
    constructor(block: suspend (Any?) -> Boolean, collector: FlowCollector<Any?>) : this(0, block, collector)
    /**
     * Builds the kind-2 mapper; preferences becomes payload and collector becomes target, the
     * reverse of the parameter order.
     */
    constructor(collector: FlowCollector<Any?>, preferences: UserPreferences) : this(2, preferences, collector)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Forward while block matches, abort on the first mismatch.
            0 -> {
                val block = payload as suspend (Any?) -> Boolean
                val collector = target as FlowCollector<Any?>
                // Throwing, not returning, is what stops upstream collection; the first value that
                // fails block is never forwarded.
                if (block(value)) collector.emit(value) else throw AbortException(this)
            }

            // Store the first matching value and abort.
            1 -> {
                val block = payload as suspend (Any?) -> Boolean
                if (block(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    throw AbortException(this)
                }
            }

            // Map stored preferences to AppSettings.
            2 -> {
                val userPrefs = payload as UserPreferences
                val collector = target as FlowCollector<Any?>
                val prefs = value as Preferences

                val gender = UserGender.fromString(prefs[UserPreferences.gender])
                val nickname = prefs[UserPreferences.nickname]
                val avatarUrl = prefs[UserPreferences.avatarUrl]
                val birthDate = prefs[UserPreferences.birthDate]
                // A missing height or weight falls back to 170.0 and 60.0; the absent max heart
                // rate keys stay null.
                val heightCm = prefs[UserPreferences.heightCm] ?: 170.0
                val weightKg = prefs[UserPreferences.weightKg] ?: 60.0
                val userMaxHr = prefs[UserPreferences.userMaxHeartRate]
                val userMaxHrAge = prefs[UserPreferences.userMaxHeartRateAge]
                val voiceBroadcast = prefs[UserPreferences.voiceBroadcast] ?: true
                val voiceControlEnabled = prefs[UserPreferences.voiceControlEnabled] ?: false
                val requireLongPressToStop = prefs[UserPreferences.requireLongPressToStop] ?: true
                val restReminderJson = prefs[UserPreferences.restReminderConfig]
                // An absent key, or JSON that gson decodes to null, gives DEFAULT; a parse
                // exception here is not caught and propagates out of emit.
                val restReminderConfig = restReminderJson?.let { userPrefs.gson.fromJson(it, RestReminderConfig::class.java) }
                    ?: RestReminderConfig.DEFAULT
                val activityConfigsJson = prefs[UserPreferences.activityConfigs]
                val activityConfigs = activityConfigsJson?.let {
                    // The anonymous TypeToken subclass keeps the generic List<ActivityConfig> type
                    // at runtime, so gson builds ActivityConfig elements.
                    userPrefs.gson.fromJson<List<ActivityConfig>>(it, object : TypeToken<List<ActivityConfig>>() {}.type)
                } ?: ActivityConfig.defaultConfigs()
                val extrasJson = prefs[UserPreferences.extras]
                val extras = if (extrasJson != null) {
                    // Extras are lenient: absent, null-decoding or unparsable JSON all become an
                    // empty map, and the settings are still emitted.
                    try {
                        userPrefs.gson.fromJson<Map<String, String>>(extrasJson, object : TypeToken<Map<String, String>>() {}.type) ?: emptyMap()
                    } catch (_: Exception) {
                        emptyMap()
                    }
                } else {
                    emptyMap()
                }

                // One AppSettings is emitted per Preferences snapshot, so each upstream change
                // yields a fully rebuilt object.
                collector.emit(
                    AppSettings(
                        gender = gender,
                        nickname = nickname,
                        avatarURL = avatarUrl,
                        birthDate = birthDate,
                        heightCm = heightCm,
                        weightKg = weightKg,
                        userMaxHeartRate = userMaxHr,
                        userMaxHeartRateAge = userMaxHrAge,
                        voiceBroadcast = voiceBroadcast,
                        voiceControlEnabled = voiceControlEnabled,
                        requireLongPressToStop = requireLongPressToStop,
                        restReminder = restReminderConfig,
                        activityConfigs = activityConfigs,
                        extras = extras,
                    ),
                )
            }

            3 -> {
                // Payload is the listener and target the WorkSpec fixed at construction; each
                // emitted ConstraintsState is passed through with it.
                val updater = payload as OnConstraintsStateChangedListener
                updater.onConstraintsStateChanged(target as WorkSpec, value as ConstraintsState)
            }

            else -> {
                // Each value is treated as a BackEventCompat: every event sets the boolean state
                // to true, and the float state mirrors its progress.
                val event = value as BackEventCompat
                (payload as MutableState<Boolean>).value = true
                (target as MutableFloatState).floatValue = event.progress
            }
        }
    }
}
