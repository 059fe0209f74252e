/*
 * Runs one of two short tasks from a coroutine scope, chosen by kind: 0 shows a short toast on the
 * app context, and any other value calls RecentExercises.loadRecent with it. It acts as a
 * two-argument SuspendLambda: invoke builds a fresh copy through create, which keeps appContext
 * and kind, then runs invokeSuspend once with a success Unit result. Nothing in invokeSuspend
 * suspends, so the call finishes in that one invocation and returns Unit.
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
import ui.workout.RecentExercises

internal class SaveToastLambda(
    private val appContext: Context,
    continuation: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (this.kind) {
        0 -> SaveToastLambda(this.appContext, completion as Continuation<Any?>, 0)
        else -> SaveToastLambda(this.appContext, completion as Continuation<Any?>, 1)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SaveToastLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        when (this.kind) {
            0 -> {
                // throwOnFailure rethrows a failed resume result before any side effect runs.
                result.throwOnFailure()
                Toast.makeText(appContext, "已保存到相册", Toast.LENGTH_SHORT).show()
            }
            else -> {
                result.throwOnFailure()
                RecentExercises.loadRecent(appContext)
            }
        }
        return Unit
    }
}
