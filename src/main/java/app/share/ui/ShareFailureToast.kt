/*
 * Shows a short failure toast from a coroutine scope, built from a fixed prefix chosen by kind
 * plus the stored exception's message: kind 0 takes the save prefix and every other value takes
 * the share prefix. invoke makes a fresh copy through create, carrying appContext, error and kind
 * over, and runs invokeSuspend once with a success Unit result; no step suspends, so it completes
 * in that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.share.ui

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class ShareFailureToast(
    private val appContext: Context,
    private val error: Exception,
    continuation: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (this.kind) {
        0 -> ShareFailureToast(this.appContext, this.error, completion as Continuation<Any?>, 0)
        else -> ShareFailureToast(this.appContext, this.error, completion as Continuation<Any?>, 1)
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ShareFailureToast).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        return when (this.kind) {
            0 -> {
                result.throwOnFailure()
                // A null exception message is interpolated as the text null rather than failing.
                Toast.makeText(this.appContext, "保存失败: ${this.error.message}", Toast.LENGTH_SHORT).show()
            }
            else -> {
                result.throwOnFailure()
                Toast.makeText(this.appContext, "分享失败: ${this.error.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
