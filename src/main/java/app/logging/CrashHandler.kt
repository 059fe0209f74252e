/*
 * Stores an uncaught exception's description, full stack trace and a timestamp in the
 * crash_log_prefs SharedPreferences. It then passes the exception to the default handler that was
 * present when this object was built.
 */
package app.logging

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.ixtevel.android.IxteVelApp
import java.io.PrintWriter
import java.io.StringWriter

class CrashHandler(context: IxteVelApp) : Thread.UncaughtExceptionHandler {
    /**
     * This is read at construction, so it is the handler in place before this one can be
     * installed; when it is null, nothing runs after the crash is saved.
     */
    val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    val prefs: SharedPreferences =
        context.getSharedPreferences(
            "crash_log_prefs",
            Context.MODE_PRIVATE,
        )

    fun saveCrash(
        reason: String,
        stack: String,
    ) {
        // commit writes synchronously, so the record is stored before the exception reaches the
        // default handler.
        prefs
            .edit()
            .putString("reason", reason)
            .putString("stack", stack)
            .putLong(
                "timestamp",
                java.lang.System.currentTimeMillis(),
            ).commit()
    }

    override fun uncaughtException(
        thread: Thread,
        e: Throwable,
    ) {
        try {
            val stack = StringWriter()
            e.printStackTrace(PrintWriter(stack))
            val stackTrace = stack.toString()
            val reason = e.toString()
            saveCrash(reason, stackTrace)
            Log.e("CrashHandler", "❌ [CrashHandler] Captured Exception: $reason")
        } catch (e: Exception) {
        } finally {
            // This runs even when saving fails, and e here is the original throwable, because the
            // caught one is scoped to the catch block.
            defaultHandler?.uncaughtException(
                thread,
                e,
            )
        }
    }
}
