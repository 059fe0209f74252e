/*
 * Collects AutoCloseables into closeableSet under lock; once isClosed is true, addCloseable closes
 * a newly given closeable at once and does not keep it.
 */
package app.lifecycle

import vector.shapes.ComposeUtils

class Closer() {
    val lock: Any = Any()

    @Volatile
    var isClosed = false
    val closeables: MutableMap<String?, AutoCloseable?> = LinkedHashMap()
    val closeableSet: MutableSet<AutoCloseable?> = LinkedHashSet()

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // A null closeable is ignored, and any Exception thrown while closing is rethrown
            // wrapped in a RuntimeException.
            if (closeable != null) {
                try {
                    ComposeUtils.closeResource(closeable)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    public fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeableSet.add(closeable) }
    }
}
