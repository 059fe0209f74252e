@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings.ui

import com.ixtevel.android.model.AppSettings
import com.ixtevel.android.ui.settings.SettingsViewModel
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4

/**
 * Builds the settings screen state from three inputs: stored settings, the login flag and the
 * log upload flag. The fourth argument is the continuation.
 */
internal class SettingsProfileLambda(val viewModel: SettingsViewModel, completion: Continuation<Any?>?) :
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
        // voiceBroadcast is the stored preference; logUploadEnabled comes from the separate flag.
        // isLoading is always false here. A null birthDate
        // stays null; any other value becomes a Date in epoch milliseconds.
        return SettingsUiState(
            gender = settings.gender,
            heightCm = settings.heightCm,
            weightKg = settings.weightKg,
            birthDate = settings.birthDate?.let { Date(it) },
            isLoading = false,
            isLoggedIn = enableDebugMode,
            phoneLast4 = viewModel.authManager.getPhoneLast4(),
            nickname = settings.nickname,
            avatarUrl = settings.avatarURL,
            voiceBroadcast = settings.voiceBroadcast,
            logUploadEnabled = voiceBroadcast
        )
    }
}
