package app.lists

/**
 * A lazy list's key for the item at an index: [key] applied to that element of [list]. The lists
 * of several screens share it; [kind] tells them apart.
 */
class ItemKeyFactory(val kind: Int, val key: (Any?) -> Any?, val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(list[index])!!
}

/** The dashboard's name for [ItemKeyFactory]. */
typealias IndexedKeyLambda = ItemKeyFactory
