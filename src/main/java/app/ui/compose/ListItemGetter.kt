package app.ui.compose

/** A lazy list's content type for the item at an index of [list]: none, every row is alike. */
class ListItemGetter(val kind: Int, val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The content type of a mapped item: none. */
object EmptyItemHolder : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
