/*
 * Keeps the heart-rate notification in step with the Bluetooth manager by collecting its flows and
 * posting rebuilt notifications through the system NotificationManager.
 */
package app.support

import android.app.NotificationManager
import com.ixtevel.android.bluetooth.HeartRateBluetoothService
import kotlinx.coroutines.flow.collectLatest

// kind 0 posts the heart-rate notification, 1 follows the heart rate, other values follow the device flow
class NotificationUpdater(
    private val kind: Int,
    private val service: HeartRateBluetoothService,
) {

    /**
     * This is the BPM to post for kind 0. A fresh instance holds 0, so only an updater given a
     * positive value posts anything.
     */
    private var label = 0

    suspend fun update() {
        when (this.kind) {
            0 -> {
                val bpm = this.label
                if (bpm > 0) {
                    val nm = service.getSystemService(NotificationManager::class.java)
                    nm!!.notify(1001, service.buildNotification(bpm))
                }
            }
            1 -> {
                val flow = service.bluetoothManager.heartRateFlow
                // collectLatest cancels an unfinished post when a newer BPM arrives; each value
                // gets a one-off kind-0 updater.
                flow.collectLatest { bpm ->
                    NotificationUpdater(0, service).apply { this.label = bpm }.update()
                }
            }
            else -> {
                val flowWorkout = service.bluetoothManager.status
                flowWorkout.collectLatest(CoroutineTask(service, 0))
            }
        }
    }
}
