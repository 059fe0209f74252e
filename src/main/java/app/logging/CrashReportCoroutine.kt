/*
 * Uploads a saved crash as an ERROR "app_crash" log, then clears the crash record.
 */
package app.logging

import com.ixtevel.android.logging.CLSLogger

suspend fun crashReportCoroutine(
    logger: CLSLogger,
    reason: String,
    stackTrace: String,
    crashTime: Long,
    handler: CrashHandler,
) {
    // The stack trace is cut to 2000 characters and the crash time is turned from milliseconds
    // into seconds; for example, 5999 becomes "5".
    logger.writeLog(
        "app_crash",
        LogLevel.ERROR,
        mapOf(
            "reason" to reason,
            "stack_trace" to stackTrace.take(2000),
            "crash_time" to (crashTime / 1000).toString(),
        ),
        true,
    )
    // This runs only after writeLog returns, so a throwing upload leaves the record stored.
    handler.prefs
        .edit()
        .clear()
        .apply()
}
