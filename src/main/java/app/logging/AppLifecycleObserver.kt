/*
 * On start, logs a foreground event and stores the current time in logger.lastUploadTime. On stop,
 * logs a background event with the whole seconds since that stored value; for example, 90,500 ms
 * elapsed gives 90.
 */
package app.logging

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixtevel.android.logging.CLSLogger

class AppLifecycleObserver(val logger: CLSLogger) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        logger.lastUploadTime =
            System.currentTimeMillis()
        logger.info(
            "App 进入前台",
            mapOf("event" to "foreground"),
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        val foregroundDuration = (System.currentTimeMillis() - logger.lastUploadTime) / 1000
        logger.info(
            "App 进入后台",
            mapOf(
                "event" to "background",
                "session_duration_seconds" to foregroundDuration.toString(),
            ),
        )
    }
}
