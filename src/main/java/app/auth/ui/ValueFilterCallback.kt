/*
 * Wraps a callback in an input filter chosen by callbackSrc: text is forwarded only within a
 * length limit and, for some kinds, when all digits, and Floats are converted or rounded to Double
 * first.
 */
package app.auth.ui

import com.ixtevel.android.model.SetLogEntry
import kotlin.math.round

class ValueFilterCallback(val callback: (Any?) -> Unit, val callbackSrc: Int) :
    Function1<Any?, Unit> {
    public override fun invoke(p1: Any?) {
        when (callbackSrc) {
            0 -> {
                val text = p1 as String
                // Longer text is dropped, not truncated.
                if (text.length <= 11) callback(text)
            }

            1 -> {
                val text = p1 as String
                // Empty text passes, since all() is true on an empty string, so clearing the field
                // still reaches the callback.
                if (text.length <= 6 && text.all { it.isDigit() }) callback(
                    text
                )
            }

            2 -> callback(p1 as SetLogEntry)

            3 -> {
                val text = p1 as String
                if (text.length <= 6 && text.all { it.isDigit() }) callback(
                    text
                )
            }

            4 -> {
                val text = p1 as String
                if (text.length <= 11 && text.all { it.isDigit() }) callback(
                    text
                )
            }

            5 -> callback((p1 as Float).toDouble())

            else -> {
                // rounds to one decimal place
                val value = p1 as Float
                val scale = 10f
                // For 2.46f, 24.6 rounds to 25, giving 2.5; halves round to even, so 0.25f gives 2
                // and then 0.2.
                callback((round(value * scale) / scale).toDouble())
            }
        }
    }

}
