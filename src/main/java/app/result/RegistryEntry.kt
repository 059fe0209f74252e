/*
 * Pairs an activity result callback with the contract it was registered with.
 */
package app.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

class RegistryEntry(val callback: ActivityResultCallback<*>, val contract: ActivityResultContract<*, *>)
