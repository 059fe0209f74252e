/*
 * Ignores its argument in every case; the companion keeps one shared instance per variant, 0 to 3.
 */
package ui.knowledge

// Every variant yields no value.
class PlaceholderLambda(
    private val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> null
        1 -> null
        2 -> null
        else -> null
    }

    companion object {
        val ZERO = PlaceholderLambda(0)
        val ONE = PlaceholderLambda(1)
        val TWO = PlaceholderLambda(2)
        val THREE = PlaceholderLambda(3)
    }
}
