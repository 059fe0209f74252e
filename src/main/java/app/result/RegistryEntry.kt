package app.result

import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.activity.result.contract.ActivityResultContract as FeedbackScreen

/**
 * Pairs a result callback with the contract it was registered under.
 */
class RegistryEntry(val callback: ResultCallback<*>, val contract: FeedbackScreen<*, *>)
