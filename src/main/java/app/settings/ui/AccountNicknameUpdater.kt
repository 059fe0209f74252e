/*
 * Shows a new nickname in the account UI state at once, then sends it to the auth service's
 * profile update. On success it writes the nickname to the preferences data store, runs a profile
 * sync and reloads the nickname from preferences into the UI state. On a failed result or a thrown
 * exception it puts back the stored nickname and sets the error message.
 */
package app.settings.ui

import androidx.datastore.preferences.core.edit
import app.data.SetNicknameLambda
import app.data.dataStore
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.updateAndGet

class AccountNicknameUpdater(
    private val viewModel: AccountSettingsViewModel,
    private val nickname: String
) {
    suspend fun update() {
        // The optimistic write happens before the network call, so the field shows the new value
        // while the request runs.
        viewModel._uiState.updateAndGet {
            it.copy(
                nickname = nickname,
            )
        }

        try {
            val result = viewModel.authService.updateProfile(
                AuthService.UpdateProfileRequest(
                    nickname = nickname
                )
            )

            result.onSuccess {
                // The new nickname is stored first, so the sync's merge keeps it.
                dataStore(viewModel.preferencesManager.context).edit(SetNicknameLambda(nickname))
                // 同步用户信息
                viewModel.profileSyncService.syncOnLogin(false)

                // 重新读取用户信息并更新 UI 状态
                val userSettings = viewModel.preferencesManager.preferencesFlow.first()
                // If the synced preferences hold no nickname, the value just submitted is kept
                // rather than blanking the field.
                viewModel._uiState.updateAndGet {
                    it.copy(
                        nickname = userSettings.nickname ?: nickname
                    )
                }
            }.onFailure { error ->
                // 失败时恢复原值
                val userSettings = viewModel.preferencesManager.preferencesFlow.first()
                // With no stored nickname the field falls back to an empty string, not to the
                // rejected value.
                viewModel._uiState.updateAndGet {
                    it.copy(
                        nickname = userSettings.nickname ?: "",
                        errorMessage = error.message
                    )
                }

            }
        } catch (e: Exception) {
            // A thrown exception gets the same revert as a failed result, with its own message as
            // the error.
            e.printStackTrace()
            // 异常时恢复原值
            val userSettings = viewModel.preferencesManager.preferencesFlow.first()
            viewModel._uiState.updateAndGet {
                it.copy(
                    nickname = userSettings.nickname ?: "",
                    errorMessage = e.message
                )
            }

        }
    }
}
