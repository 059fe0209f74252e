/*
 * Wraps a list as a one-argument function that takes a numeric index and reads the element at that
 * index.
 */
package app.history

import kotlin.jvm.internal.Lambda

class IndexedListAccessor(
    val items: List<*>,
    val mode: Int,
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    // Reads the item at the given index; the result is always null
    override fun invoke(p1: Any?): Any? {
        // All three branches do the same read, so any mode value behaves alike. p1 must be a
        // Number, and the index must lie within 0 until items.size.
        when (mode) {
            0 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }
            1 -> {
                val index = (p1 as Number).toInt()
                items[index]
            }
            else -> {
                val index = (p1 as Number).toInt()
                items[index]
            }
        }
        return null
    }
}
