@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings.ui

import com.ixtevel.android.model.AppSettings
import com.ixtevel.android.ui.settings.SettingsViewModel
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4

/**
 * Builds the settings screen state from three inputs: stored settings, a debug flag and the
 * effective voice flag. The fourth argument is the continuation.
 */
class SettingsProfileLambda(val viewModel: SettingsViewModel, completion: Continuation<Any?>?) :
    SuspendLambda(4, completion),
    Function4<Any?, Any?, Any?, Any?, Any?> {

    lateinit var settings: AppSettings
    var enableDebugMode: Boolean = false
    var voiceBroadcast: Boolean = false

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val settingsVal = p1 as AppSettings
        val debugFlag = p2 as Boolean
        val voiceFlag = p3 as Boolean
        @Suppress("UNCHECKED_CAST")
        val completionContinuation = p4 as Continuation<Any?>?
        val continuation = SettingsProfileLambda(viewModel, completionContinuation)
        continuation.settings = settingsVal
        continuation.enableDebugMode = debugFlag
        continuation.voiceBroadcast = voiceFlag
        // The body never suspends, so the finished state is returned straight away.
        return continuation.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // voiceBroadcast is the stored preference, while voiceBroadcastEffective comes from the
        // separate flag, so the two can differ. isSaving is always false here. A null birthDate
        // stays null; any other value becomes a Date in epoch milliseconds.
        return SettingsUiState(
            gender = settings.gender,
            heightCm = settings.heightCm,
            weightKg = settings.weightKg,
            birthDate = settings.birthDate?.let { Date(it) },
            isSaving = false,
            enableDebugMode = enableDebugMode,
            phoneLast4 = viewModel.authManager.phoneLast4,
            nickname = settings.nickname,
            avatarURL = settings.avatarURL,
            voiceBroadcast = settings.voiceBroadcast,
            voiceBroadcastEffective = voiceBroadcast
        )
    }
}
