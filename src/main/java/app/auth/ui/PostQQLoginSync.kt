package app.auth.ui

import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.delay

/** The profile sync after a social login, 500 ms later, as a new user when the server says so. */
class PostQQLoginSync(private val viewModel: LoginViewModel, private val response: AuthService.AuthResponse) {
    suspend fun run() {
        delay(500)
        viewModel.profileSyncService.syncOnLogin(response.isNewUser ?: false)
    }
}
