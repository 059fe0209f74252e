package com.ixtevel.android

import app.logging.CrashHandler
import app.logging.crashReportCoroutine
import com.ixtevel.android.logging.CLSLogger
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The application: Hilt_IxteVelApp injects clsLogger; crashes are saved and reported on the next start. */
@HiltAndroidApp
open class IxteVelApp : Hilt_IxteVelApp() {
    @Inject
    lateinit var clsLogger: CLSLogger

    override fun onCreate() {
        super.onCreate()
        val crashHandler = CrashHandler(this)
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        val reason = crashHandler.prefs.getString("reason", null) ?: return
        val stack = crashHandler.prefs.getString("stack", "") ?: ""
        val time = crashHandler.prefs.getLong("timestamp", 0L)
        CoroutineScope(Dispatchers.IO).launch {
            crashReportCoroutine(clsLogger, reason, stack, time, crashHandler)
        }
    }
}
