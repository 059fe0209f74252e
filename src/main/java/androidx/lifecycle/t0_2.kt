package androidx.lifecycle

import android.app.Activity

/**
 * Merged action taking a captured value and a kind. Kind 7 is the consent screen's decline: it
 * finishes the activity the screen runs in, leaving the app.
 */
class t0_2(private val captured: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (captured as Activity).finish()
        }
    }
}
