/*
 * Turns an index into a list item, converting the Number index to Int and passing that item
 * through delegate.
 */
package app.history

class IndexedItemMapper(
    private val delegate: (Any?) -> Any?,
    private val items: ArrayList<Any?>,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = when (mode) {
        0 -> delegate(items[(index as Number).toInt()])
        else -> delegate(items[(index as Number).toInt()])
    }
}
