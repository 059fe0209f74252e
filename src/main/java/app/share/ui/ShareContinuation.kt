@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.share.ui

import kotlin.coroutines.Continuation

/**
 * This holds the state for resuming saveBitmap: the result it resumed with and the label of its
 * resume point.
 */
class ShareContinuation(continuation: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(continuation) {
    public var result: Any? = null
    public var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the continuation as resumed so saveBitmap continues from its stored label
        this.label = label or (Int.MIN_VALUE)
        return WorkoutSharePreviewUi.saveBitmap(null, this)
    }
}
