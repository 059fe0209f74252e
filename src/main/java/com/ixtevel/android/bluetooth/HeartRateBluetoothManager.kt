/*
 * Tracks a Bluetooth LE heart rate strap for the whole app. It exposes scan state, found devices,
 * the connected device, the latest heart rate, a status message and samples as StateFlows, and it
 * holds the GATT client and the reconnect counters. startScan and stopScan drive the system LE
 * scanner with the single scanCallback, which, like gattCallback, gets this manager and writes
 * back through the internal flows and fields. disconnect marks the disconnect as the user's, stops
 * HeartRateBluetoothService, closes the GATT client and resets the flows.
 */
package com.ixtevel.android.bluetooth

import app.support.HeartRateGattCallback
import app.support.HeartRateScanCallback
import app.support.BleDevice
import app.support.BluetoothServiceProvider
import app.support.HeartRateSample
import android.content.SharedPreferences
import android.bluetooth.le.ScanSettings
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class HeartRateBluetoothManager @Inject constructor(
    @ApplicationContext @JvmField val context: Context
) {
    // Standard GATT UUIDs: heart rate service/measurement, battery service/level and the client configuration descriptor.
    companion object {
        @JvmField val HEART_RATE_SERVICE_UUID: UUID = UUID.fromString("0000180D-0000-1000-8000-00805f9b34fb")
        @JvmField val HEART_RATE_MEASUREMENT_UUID: UUID = UUID.fromString("00002A37-0000-1000-8000-00805f9b34fb")
        @JvmField val BATTERY_SERVICE_UUID: UUID = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb")
        @JvmField val BATTERY_LEVEL_UUID: UUID = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb")
        @JvmField val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    /**
     * Each internal MutableStateFlow is written by this class and by the callbacks that receive
     * it, and is paired with a read-only view; _samples has no view here.
     */
    internal val _isScanning = MutableStateFlow(false)
    val isScanning = _isScanning.asStateFlow()
    internal val _devices = MutableStateFlow<List<BleDevice>>(emptyList())
    val devices = _devices.asStateFlow()
    internal val _connectedDevice = MutableStateFlow<BleDevice?>(null)
    val connectedDevice = _connectedDevice.asStateFlow()
    /**
     * Starts at HeartRateBluetoothService.DEFAULT_HEART_RATE, which is 0, and disconnect resets it
     * to the same value.
     */
    internal val _heartRate = MutableStateFlow(HeartRateBluetoothService.DEFAULT_HEART_RATE)
    val heartRate = _heartRate.asStateFlow()
    internal val _status = MutableStateFlow("未连接设备")
    val status = _status.asStateFlow()
    internal val _samples = MutableStateFlow<List<HeartRateSample>>(emptyList())
    // Names the callbacks and screens use for the flows and fields above
    internal val _device get() = _connectedDevice
    internal val _scanning get() = _isScanning
    internal val _history get() = _samples
    val scanning get() = isScanning
    val heartRateFlow get() = heartRate
    val currentHeartRate get() = heartRate
    val statusMessage get() = _status
    val statusText get() = _status
    val currentDevice get() = _device
    val connectionState get() = connectedDevice
    val error get() = status
    /**
     * Delegated properties, so reading or writing _gatt, reconnectAttempts or userInitiated reads
     * or writes gatt, retryCount or userDisconnected, and both names always hold one value.
     */
    internal var _gatt by this::gatt
    internal var reconnectAttempts by this::retryCount
    internal val maxReconnects get() = retryLimit
    internal var userInitiated by this::userDisconnected

    /** Keeps the last connected device's address. */
    internal val prefs by lazy { BluetoothServiceProvider(this, 1).invoke() as SharedPreferences }

    /**
     * The safe cast gives null when the system service is missing, and each use goes through ?.,
     * so a device without Bluetooth gets no adapter and no scanner.
     */
    private val systemBluetoothManager by lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    }

    /**
     * Computed once on first access and then cached; startScan and stopScan instead read the
     * scanner from the adapter on every call.
     */
    internal val leScanner: BluetoothLeScanner? by lazy {
        systemBluetoothManager?.adapter?.bluetoothLeScanner
    }

    internal var gatt: BluetoothGatt? = null

    internal var userDisconnected = false
    internal var retryCount = 0
    internal val retryLimit = 1

    private val bluetoothAdapter: BluetoothAdapter?
        get() = systemBluetoothManager?.adapter

    fun hasPermissions() = hasBluetoothPermissions()

    fun getAdapter() = bluetoothAdapter

    /** Scans without filters, listing devices afresh; the scan callback adds what it finds. */
    @SuppressLint("MissingPermission")
    fun startScan() {
        // Android gives a null LE scanner while the adapter is off, so the scanner is only taken
        // from an enabled adapter.
        val scanner = bluetoothAdapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (!hasBluetoothPermissions() || scanner == null) {
            // Permissions are checked again to pick the message: with them granted, the remaining
            // cause is a missing or disabled adapter.
            _status.value = if (hasBluetoothPermissions()) "蓝牙未开启" else "需要蓝牙权限"
            return
        }
        // Emptied first so devices from an earlier scan do not linger in the list.
        _devices.value = emptyList()
        // Null filters report every advertising device. stopScan must pass this same scanCallback
        // object to end the scan.
        scanner.startScan(null, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback)
        _isScanning.value = true
        _status.value = "正在扫描设备..."
    }

    fun hasBluetoothPermissions(): Boolean {
        // API 31 brought the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions, and older
        // releases use BLUETOOTH and BLUETOOTH_ADMIN; both of the pair must be granted.
        return if (Build.VERSION.SDK_INT >= 31) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun disconnect() {
        // Set before the link is closed, so the callbacks see the disconnect as the user's;
        // retryCount returns to 0 for the next connection.
        userDisconnected = true
        retryCount = 0
        context.stopService(Intent(context, HeartRateBluetoothService::class.java))
        gatt?.let {
            Log.d("HeartRateBT", "disconnect: 用户主动断开连接")
            // disconnect drops the link and close releases the client; a closed client cannot be
            // reused, so gatt is cleared.
            it.disconnect()
            it.close()
        }
        gatt = null
        _connectedDevice.value = null
        _heartRate.value = HeartRateBluetoothService.DEFAULT_HEART_RATE
        _status.value = "未连接设备"
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        if (!hasBluetoothPermissions()) return
        try {
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
            _isScanning.value = false
            // While a device is connected, its status message stays in place.
            if (_connectedDevice.value == null) {
                _status.value = "扫描已停止"
            }
            Log.d("HeartRateBT", "stopScan: 已停止扫描")
        } catch (e: Exception) {
            Log.e("HeartRateBT", "stopScan failed", e)
        }
    }

    /**
     * Built after all fields above, with this manager as their argument.
     */
    @JvmField internal val scanCallback = HeartRateScanCallback(this)
    @JvmField internal val gattCallback = HeartRateGattCallback(this)
}
