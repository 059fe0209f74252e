package app.dashboard

import kotlin.jvm.internal.Lambda

/** Applies [transform] to the element of [list] at the given index. */
class IndexedListMapper<T, R>(val list: List<T>, val kind: Int, val transform: (T) -> R) : Lambda<R>(1), Function1<Any, R> {
    /**
     * The index must be a Number. Fractions are truncated by toInt, and an out-of-range index
     * throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Any): R = transform(list[(index as Number).toInt()])
}
