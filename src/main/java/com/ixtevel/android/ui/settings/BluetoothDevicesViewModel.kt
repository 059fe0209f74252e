/*
 * Passes HeartRateBluetoothManager's device, scan, connection, heart rate and error properties
 * through to the devices screen, and forwards disconnect to it.
 */
package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BluetoothDevicesViewModel @Inject constructor(
    @JvmField val bluetoothManager: HeartRateBluetoothManager
) : ViewModel() {

    /**
     * Each of these is read once at construction, so it keeps the object the manager held at that
     * moment.
     */
    val devices = bluetoothManager.devices
    val scanning = bluetoothManager.scanning
    val connectionState = bluetoothManager.connectionState
    val heartRate = bluetoothManager.heartRate
    val error = bluetoothManager.error

    /** The manager's own lists, for the screen's scan action to reset and flag. */
    @JvmField val scanResults = bluetoothManager._devices
    @JvmField val scanningState = bluetoothManager._isScanning

    fun disconnect() = bluetoothManager.disconnect()
}
