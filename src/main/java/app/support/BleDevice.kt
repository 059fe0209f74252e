/*
 * Immutable snapshot of one scanned or connected BLE peripheral, plus the coarse kind it was
 * classified as.
 */
package app.support

import java.util.UUID

data class BleDevice(
    val id: UUID,
    val address: String,
    val name: String,
    @JvmField val rssi: Int,
    val type: DeviceKind,
    val batteryLevel: Int?,
    val isConnected: Boolean,
    val isConnecting: Boolean,
)

enum class DeviceKind { HEART_RATE, TREADMILL, OTHER }
