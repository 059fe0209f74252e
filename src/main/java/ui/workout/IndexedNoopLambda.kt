/*
 * Supplies one-argument function objects that ignore their argument and always return null; the
 * companion keeps five shared instances carrying indexes zero to four.
 */
package ui.workout

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class IndexedNoopLambda(arity: Int, private val index: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Every branch, including else, yields null, so the index never changes the result.
        return when (index) {
            0 -> null
            1 -> null
            2 -> null
            3 -> null
            else -> null
        }
    }

    companion object {
        val ZERO = IndexedNoopLambda(1, 0)

        val ONE = IndexedNoopLambda(1, 1)

        val TWO = IndexedNoopLambda(1, 2)

        val THREE = IndexedNoopLambda(1, 3)

        val FOUR = IndexedNoopLambda(1, 4)
    }
}
