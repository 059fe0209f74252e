/*
 * Turns each BLE scan hit into a BleDevice and keeps the manager's device list deduplicated by
 * address and ordered by signal strength. A scan failure clears the scanning flag and reports the
 * error code in the status text.
 */
package app.support

import android.bluetooth.le.ScanResult
import android.util.Log
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager
import java.util.UUID

class HeartRateScanCallback(
    private val manager: HeartRateBluetoothManager,
) : android.bluetooth.le.ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val devicesFlow = manager._devices
        val bleDevice = BleDevice(
            id = UUID.nameUUIDFromBytes(result.device.address.toByteArray()),
            address = result.device.address,
            name = result.device.name ?: return,
            rssi = result.rssi,
            // Name hints are only consulted when the advertisement lists service UUIDs
            type = when {
                result.scanRecord?.serviceUuids == null -> DeviceKind.OTHER
                result.scanRecord?.serviceUuids?.any {
                    it.uuid == HeartRateBluetoothManager.HEART_RATE_SERVICE_UUID
                } == true -> DeviceKind.HEART_RATE
                (result.device.name?.lowercase() ?: "").let { name ->
                    name.contains("hr") || name.contains("heart") ||
                    name.contains("polar") || name.contains("wahoo") ||
                    name.contains("garmin") || name.contains("coospo")
                } -> DeviceKind.HEART_RATE
                else -> DeviceKind.OTHER
            },
            batteryLevel = null,
            isConnected = false,
            isConnecting = false,
        )

        val current = devicesFlow.value.toMutableList()
        val index = current.indexOfFirst { it.address == result.device.address }
        // A repeat sighting replaces the whole entry with the fresh one, not just its RSSI.
        if (index >= 0) {
            current[index] = bleDevice.copy(rssi = result.rssi)
        } else {
            current.add(bleDevice)
            Log.d("HeartRateBT", "发现设备: ${result.device.name} (${result.device.address}) RSSI=${result.rssi}")
        }
        // Strongest signal first: an entry at -50 dBm sorts ahead of one at -80 dBm.
        devicesFlow.value = current.sortedByDescending { it.rssi }
    }

    override fun onScanFailed(errorCode: Int) {
        Log.e("HeartRateBT", "onScanFailed: errorCode=$errorCode")
        manager._scanning.value = false
        manager._status.value = "扫描失败 (错误码: $errorCode)"
    }
}
