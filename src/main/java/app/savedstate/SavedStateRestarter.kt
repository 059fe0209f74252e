/*
 * Attaches once, during its owner's initialization. attach checks that the owner's lifecycle is
 * still INITIALIZED and that it has not already been restored. It then invokes onAttach, adds an
 * observer built from this object, and marks itself restored.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.m_2
import androidx.lifecycle.t0_2
import owners.SavedStateOwner
import providers.PendingProviderMap

class SavedStateRestarter(
    val owner: SavedStateOwner,
    val onAttach: t0_2,
) {
    var restored = false

    var savedBundle: Bundle? = null

    var hasSavedBundle = false

    val pendingProviders = PendingProviderMap(21)

    val providers = LinkedHashMap<String, Any>()

    var allowRestore = true

    fun attach() {
        val lifecycleOwner = owner
        check(lifecycleOwner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!restored) {
            "SavedStateRegistry was already attached."
        }
        onAttach.invoke()
        lifecycleOwner.lifecycle.addObserver(m_2(this, 1))
        // This is set last, so if onAttach or addObserver throws, the flag stays false.
        restored = true
    }
}
