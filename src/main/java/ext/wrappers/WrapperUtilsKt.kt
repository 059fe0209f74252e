package ext.wrappers

import app.route.bridge.PathRenderer
import app.reflect.DefaultValues
import app.reflect.WrappedResultSource

/**
 * Keeps the receiver when supported; otherwise wraps it, creating one factory per call.
 */
fun PathRenderer.wrapIfNeeded(): PathRenderer =
    if (createFactory().isSupported())
        this
    else
        WrappedResultSource(this)

// Only reads the shared DefaultValues instance; nothing is returned
fun String.Companion.ensureInitialized() {
    val companionObj = DefaultValues
}
