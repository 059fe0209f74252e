/*
 * Wraps two untyped slots, database and delegate, that each constructor fills with a different
 * pair, such as a WorkDatabase with a PreferenceDao, or a new e0_2 with a Completer. The methods
 * that use the slots cast them back to the types one particular constructor stored, so a call that
 * doesn't match how the instance was built fails with ClassCastException. The h5_2 overrides
 * either pass members of the l5_2 delegate to t5.`_access$1100` or throw
 * UnsupportedOperationException. The other methods run Room queries, publish a state to the main
 * thread while settling a Completer, or hand a typeface result to a serial executor.
 */
package app.enummap

import android.app.job.JobWorkItem
import android.os.Looper
import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import app.fonts.FailureCallbackTask
import app.fonts.SerialExecutor
import app.fonts.TypefaceCallbackTask
import app.fonts.TypefaceResult
import archexec.ArchExecutor
import archexec.DefaultExecutor
import com.google.protobuf.d5_2
import com.google.protobuf.e7
import com.google.protobuf.h5_2
import com.google.protobuf.l5_2
import com.google.protobuf.t5
import futures.Completer
import jobs.JobEngine
import roomdb.RoomDatabaseHandle
import roomdb.RoomSqlQuery
import tracking.TableObserverCallback
import workstate.ActivityItem
import workstate.FabIcons
import workstate.FailedState
import worktasks.FontProviderHelper

open class PreferenceStore : h5_2, FabIcons {
    val database: Any?
    val delegate: Any?

    constructor(workDatabase: WorkDatabase) {
        database = workDatabase
        delegate = PreferenceDao(workDatabase)
    }

    constructor() {
        database = e0_2()
        delegate = Completer()
        // Called only after both slots are set, because setState casts database to e0_2 and
        // delegate to Completer; the initial state is stored and posted like any later one.
        setState(FabIcons.IN_PROGRESS)
    }

    constructor(description: String?, messageClass: Class<*>, builderClass: Class<*>) {
        val delegate = l5_2(description, messageClass, builderClass)
        // Here database holds the return type of the delegate's c member, not a database.
        database = delegate.c.returnType
        this.delegate = delegate
    }

    constructor(callback: HistoryIcons, executor: SerialExecutor) {
        database = callback
        delegate = executor
    }

    constructor(tables: Array<String>, callback: TableObserverCallback) {
        delegate = callback
        database = tables
    }

    constructor(engine: JobEngine, workItem: JobWorkItem) {
        delegate = engine
        database = workItem
    }

    override fun a(builder: d5_2?) {
        t5.`_access$1100`((delegate as l5_2).i, builder)
    }

    override fun b_5(message: t5?): Any? {
        return t5.`_access$1100`((delegate as l5_2).a, message)
    }

    /**
     * Both c and e always throw, since hasField has no meaning for a repeated field.
     */
    override fun c(message: t5?): Boolean {
        throw UnsupportedOperationException("hasField() called on a repeated field.")
    }

    override fun d_5(builder: d5_2?): Any? {
        return t5.`_access$1100`((delegate as l5_2).b, builder)
    }

    override fun e(builder: d5_2?): Boolean {
        throw UnsupportedOperationException("hasField() called on a repeated field.")
    }

    override fun f(builder: d5_2?, `object`: Any?) {
        t5.`_access$1100`((delegate as l5_2).f, builder, `object`)
    }

    override fun g(builder: d5_2?, i: Int): e7 {
        throw UnsupportedOperationException("getRepeatedFieldBuilder() called on a non-Message type.")
    }

    override fun h(message: t5?): Any? {
        return b_5(message)
    }

    override fun i(builder: d5_2?): Int {
        // The forwarded result is cast to Int, so a null or non-Int result throws here.
        return t5.`_access$1100`((delegate as l5_2).h, builder) as Int
    }

    override fun j(i: Int, message: t5?): Any? {
        return t5.`_access$1100`((delegate as l5_2).c, message, i)
    }

    override fun k(message: t5?): Int {
        return t5.`_access$1100`((delegate as l5_2).g, message) as Int
    }

    override fun l(builder: d5_2, `object`: Any) {
        // Calls a on the builder first, then calls f once per element in list order; object must
        // be a List, and an empty list leaves only the effect of a.
        a(builder)
        for (element in `object` as List<*>) {
            f(builder, element)
        }
    }

    override fun m(builder: d5_2, i: Int, `object`: Any?) {
        t5.`_access$1100`((delegate as l5_2).e, builder, i, `object`)
    }

    override fun n(builder: d5_2, i: Int): Any? {
        return t5.`_access$1100`((delegate as l5_2).d, builder, i)
    }

    override fun newBuilder(): e7? {
        throw UnsupportedOperationException("newBuilderForField() called on a non-Message type.")
    }

    override fun o(builder: d5_2?): e7? {
        throw UnsupportedOperationException("getFieldBuilder() called on a non-Message type.")
    }

    public fun getLongValue(key: String): Long? {
        val acquire = RoomSqlQuery.create(1, "SELECT long_value FROM Preference where `key`=?")
        acquire.bindString(1, key)
        val hide = database as RoomDatabaseHandle
        hide.assertNotSuspendingTransaction()
        val query = FontProviderHelper.query(hide, acquire)
        return try {
            // A missing row and a NULL long_value both give null, while a stored 42 gives 42.
            if (query.moveToFirst()) {
                if (query.isNull(0)) {
                    null
                } else {
                    query.getLong(0)
                }
            } else null
        } finally {
            // Runs even when reading throws, so the cursor is closed and the query released on
            // every path.
            query.close()
            acquire.release()
        }
    }

    public fun insertPreference(preference: Preference) {
        val hide = database as RoomDatabaseHandle
        hide.assertNotSuspendingTransaction()
        // setTransactionSuccessful is reached only when insert returns normally, and
        // endTransaction in finally ends the transaction with or without that mark.
        hide.beginTransaction()
        try {
            (delegate as PreferenceDao).insert(preference)
            hide.setTransactionSuccessful()
        } finally {
            hide.endTransaction()
        }
    }

    public fun setState(fontRequestResult: FontProviderHelper) {
        val liveData: e0_2 = database as e0_2
        val postTask: Boolean
        // The check against the sentinel e0_2.h and the store into d share one lock on liveData.a,
        // so of two racing callers only one sees the sentinel and posts; a call made before the
        // runnable runs just overwrites d.
        synchronized(liveData.a) {
            postTask = liveData.d == e0_2.h
            liveData.d = fontRequestResult
        }
        // Only schedule a post to the main thread when no value was pending yet.
        if (postTask) {
            val archExecutor: ArchExecutor = ArchExecutor.getInstance()
            val postValueRunnable: d0_2 = liveData.g
            val defaultExecutor: DefaultExecutor = archExecutor.delegate
            // The main handler is created lazily; the inner check under defaultExecutor.lock stops
            // two threads from both creating one, and the outer check skips the lock once it
            // exists.
            if (defaultExecutor.mainHandler == null) {
                synchronized(defaultExecutor.lock) {
                    if (defaultExecutor.mainHandler == null) {
                        defaultExecutor.mainHandler =
                            DefaultExecutor.createHandler(
                                Looper.getMainLooper()
                            )
                    }
                }
            }
            defaultExecutor.mainHandler.post(postValueRunnable)
        }
        // After the post, an ActivityItem completes the Completer with that value, a FailedState
        // completes it with its throwable, and any other value leaves it unchanged.
        if (fontRequestResult is ActivityItem) {
            (delegate as Completer).set(fontRequestResult)
        } else if (fontRequestResult is FailedState) {
            val failed = fontRequestResult as FailedState
            (delegate as Completer).setException(failed.throwable)
        }
    }

    fun deliverResult(result: TypefaceResult) {
        val executor = delegate as SerialExecutor
        val fontCallback = database as HistoryIcons
        val resultCode = result.resultCode
        // Result code 0 sends the typeface to the callback; any other code, say 3, sends
        // FailureCallbackTask(callback, 3, 0) instead, both through the same serial executor.
        if (resultCode == 0) {
            val typeface = result.typeface
            executor.execute(TypefaceCallbackTask(0, fontCallback, typeface))
            return
        }
        executor.execute(FailureCallbackTask(fontCallback, resultCode, 0))
    }
}
