/*
 * Three private suspend helpers each lower one countdown field in a view model's state by one
 * every second, for sixty ticks. Each tick subtracts from the field's current value instead of
 * writing `remaining`, so the field ends sixty below whatever it held when the loop began.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.ChangePhoneViewModel
import com.ixtevel.android.ui.settings.DeleteAccountViewModel
import kotlinx.coroutines.delay

private suspend fun ChangePhoneViewModel.countdownOldPhone() {
    var remaining = 60
    while (remaining > 0) {
        delay(1000)
        updateState { it.copy(oldCountdown = it.oldCountdown - 1) }
        remaining--
    }
}

private suspend fun ChangePhoneViewModel.countdownNewPhone() {
    var remaining = 60
    while (remaining > 0) {
        delay(1000)
        updateState { it.copy(newCountdown = it.newCountdown - 1) }
        remaining--
    }
}

private suspend fun DeleteAccountViewModel.countdownDeletion() {
    var remaining = 60
    while (remaining > 0) {
        delay(1000)
        updateState { it.copy(countdown = it.countdown - 1) }
        remaining--
    }
}
