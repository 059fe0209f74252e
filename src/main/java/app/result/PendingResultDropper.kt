/*
 * Removes everything the registry holds for one request key: its code mappings, its callback, any
 * pending result in either pending store, and its registry entry. Each pending result is logged as
 * a warning before it is removed.
 */
package app.result

import android.os.Build
import android.util.Log
import bundle.BundleHelper
import contract.FeedbackScreen
import helpers.FontProviderHelper
import registry.ResultRegistry

class PendingResultDropper(
    val registry: ResultRegistry,
    val key: String,
    val contract: FeedbackScreen,
) : FontProviderHelper() {
    fun dropPendingResult() {
        val pendingResults = registry.pendingBundle
        val pendingCodes = registry.pendingResults
        // Keys still listed in keysInUse keep their code; otherwise both directions of the
        // key/code mapping are removed together so they stay consistent.
        if (key !in registry.keysInUse) {
            registry.keyToCode.remove(key)?.let { code ->
                registry.codeToKey.remove(code)
            }
        }
        registry.callbacks.remove(key)
        if (pendingCodes.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request $key: ${pendingCodes[key]}")
            pendingCodes.remove(key)
        }
        if (pendingResults.containsKey(key)) {
            val parcelable =
                if (Build.VERSION.SDK_INT >= 34) {
                    BundleHelper.getParcelable(pendingResults, key) as ActivityResult?
                } else {
                    @Suppress("DEPRECATION")
                    pendingResults.getParcelable(key) as? ActivityResult
                }
            Log.w("ActivityResultRegistry", "Dropping pending result for request $key: $parcelable")
            pendingResults.remove(key)
        }
        if (registry.registryEntries[key] == null) {
            return
        }
        registry.registryEntries.remove(key)
    }
}
