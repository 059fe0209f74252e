/*
 * Each instance ignores its argument and returns null from invoke.
 */
package app.settings.ui

import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambdas that ignore their argument and return null.
 */
class NullLambda(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Every branch yields null, so kind never changes the result.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> null
        1 -> null
        else -> null
    }

    companion object {
        val nullFirst: NullLambda = NullLambda(1, 0)

        val nullSecond: NullLambda = NullLambda(1, 1)

        /**
         * The three shared instances differ only in kind.
         */
        val nullThird: NullLambda = NullLambda(1, 2)
    }
}
