package app.dashboard

import kotlin.jvm.internal.Lambda

/** Function that ignores its argument and returns null. */
class NoOpLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Always returns null for any argument, including null.
     */
    override fun invoke(argument: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NoOpLambda(1)
    }
}
