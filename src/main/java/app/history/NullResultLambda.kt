/*
 * A shared function object that ignores its argument and always returns null.
 */
package app.history

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? = null
}
