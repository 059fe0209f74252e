/*
 * Kind 0 returns whether a SharingCommand is not START; other kinds clear the given
 * MutablePreferences and return Unit.
 */
package app.settings.flow

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.SharingCommand

class DragGestureHandler(private val kind: Int) {
    suspend operator fun invoke(value: Any): Any = when (kind) {
        0 -> (value as SharingCommand) != SharingCommand.START
        else -> (value as MutablePreferences).clear()
    }
}
