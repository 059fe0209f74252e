/*
 * Drives one heart-rate connection's lifecycle and pushes results into the manager's shared state
 * holders. A connect leads to service discovery, which enables heart-rate notifications and
 * requests a battery read. Each notification is parsed into a sample and appended to history, and
 * the battery reply fills in the device's level. Disconnects are split three ways: user-initiated,
 * retried after one second up to the manager's limit, or abandoned. Reconnects reuse the manager's
 * own callback, so the same cycle repeats.
 */
package app.support

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager
import com.ixtevel.android.bluetooth.HeartRateBluetoothService

class HeartRateGattCallback(
    private val manager: HeartRateBluetoothManager,
) : BluetoothGattCallback() {

    /**
     * Only the connected and disconnected states are handled; any other newState falls through the
     * when and changes nothing.
     */
    override fun onConnectionStateChange(
        gatt: BluetoothGatt,
        status: Int,
        newState: Int,
    ) {
        val currentManager = manager
        val heartRate = currentManager._heartRate
        val statusFlow = currentManager._status
        val device = currentManager._device
        // The name falls back to a fixed label when the device reports none, so the status text
        // always has a name to show.
        val name = gatt.device.name ?: "设备"
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                Log.d("HeartRateBT", "onConnectionStateChange: CONNECTED to $name")
                statusFlow.value = "已连接 $name"
                // Resetting here makes the counter count only consecutive failed links, so a
                // successful reconnect restores the full retry allowance.
                manager.reconnectAttempts = 0
                manager.userInitiated = false
                HeartRateBluetoothService.startService(manager.context)
                manager.prefs.edit().putString("last_hr_device_address", gatt.device.address).apply()
                // The copy keeps every other field; if no device is tracked, the value stays null.
                device.value = device.value?.copy(isConnected = true, isConnecting = false)
                // The discovery result arrives in onServicesDiscovered, and nothing is subscribed
                // until then.
                gatt.discoverServices()
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                Log.d("HeartRateBT", "onConnectionStateChange: DISCONNECTED from $name, status=$status, userInitiated=${manager.userInitiated}")
                // The address and the device snapshot are read before close, so the retry branch
                // can rebuild the connection and keep the device entry.
                val address = gatt.device.address
                val current = device.value
                gatt.close()
                // This is cleared before any reconnect, so the manager holds no closed GATT; the
                // delayed connect stores the new one.
                currentManager._gatt = null
                // A user-requested disconnect wins over retrying; otherwise the link is retried
                // while attempts remain, else it gives up. Example with maxReconnects of 3: three
                // unexpected drops in a row schedule reconnects 1/3 to 3/3, and the fourth resets
                // the counter and clears the device.
                if (manager.userInitiated) {
                    manager.userInitiated = false
                    statusFlow.value = "$name 已断开"
                    device.value = null
                    heartRate.value = 0
                } else if (manager.reconnectAttempts < manager.maxReconnects && address != null) {
                    manager.reconnectAttempts++
                    Log.d("HeartRateBT", "非预期断开，尝试自动重连 (${manager.reconnectAttempts}/${manager.maxReconnects}): $name")
                    statusFlow.value = "$name 断开，正在重连..."
                    // The device stays present and is marked connecting rather than cleared, so
                    // observers still see it while the retry runs.
                    device.value = current?.copy(isConnecting = true)
                    // The reconnect runs one second later on the main looper. autoConnect false
                    // asks for a direct connection, and passing manager.gattCallback routes the
                    // new link back through these handlers.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val adapter = BluetoothAdapter.getDefaultAdapter()
                        currentManager._gatt = adapter.getRemoteDevice(address).connectGatt(
                            manager.context,
                            false,
                            manager.gattCallback,
                            BluetoothDevice.TRANSPORT_AUTO
                        )
                    }, 1000L)
                } else {
                    Log.d("HeartRateBT", "自动重连次数已用尽，放弃重连: $name")
                    // The counter is reset so a later connection starts with a full retry
                    // allowance.
                    manager.reconnectAttempts = 0
                    statusFlow.value = "$name 已断开"
                    device.value = null
                    heartRate.value = 0
                }
            }
        }
    }

    /**
     * This stops early on failure, or when the standard heart-rate service or its measurement
     * characteristic is missing; only the missing-service case updates the status text.
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e("HeartRateBT", "onServicesDiscovered: status=$status")
            return
        }
        Log.d("HeartRateBT", "onServicesDiscovered: 发现 ${gatt.services.size} 个服务")

        val heartRateService = gatt.getService(HeartRateBluetoothManager.HEART_RATE_SERVICE_UUID)
        if (heartRateService == null) {
            Log.w("HeartRateBT", "onServicesDiscovered: 未找到心率服务")
            manager._status.value = "设备不支持心率"
            return
        }

        val heartRateChar = heartRateService.getCharacteristic(HeartRateBluetoothManager.HEART_RATE_MEASUREMENT_UUID)
        if (heartRateChar == null) {
            Log.w("HeartRateBT", "onServicesDiscovered: 未找到心率特征")
            return
        }

        // The device is tagged as heart-rate only once the measurement characteristic is
        // confirmed, which overrides the scan-time guess.
        manager._device.value = manager._device.value?.copy(type = DeviceKind.HEART_RATE)

        // Enabling the notification locally is not enough; the CCCD write below tells the sensor
        // to start sending measurements.
        Log.d("HeartRateBT", "setCharacteristicNotification: ${gatt.setCharacteristicNotification(heartRateChar, true)}")
        val descriptor = heartRateChar.getDescriptor(HeartRateBluetoothManager.CCCD_UUID)
        if (descriptor != null) {
            // From API 33 the value is passed with the write through PlatformCompat; older
            // releases set it on the descriptor first and then write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PlatformCompat.writeGattDescriptor(
                    gatt,
                    descriptor,
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                )
            } else {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                gatt.writeDescriptor(descriptor)
            }
            Log.d("HeartRateBT", "writeDescriptor: ENABLE_NOTIFICATION_VALUE")
        }

        // Battery level is optional; when it is present, the reply comes through
        // onCharacteristicRead.
        val batteryService = gatt.getService(HeartRateBluetoothManager.BATTERY_SERVICE_UUID)
        if (batteryService != null) {
            val batteryChar = batteryService.getCharacteristic(HeartRateBluetoothManager.BATTERY_LEVEL_UUID)
            if (batteryChar != null) {
                gatt.readCharacteristic(batteryChar)
            }
        }
    }

    /**
     * Older platforms call this overload. It forwards the characteristic's cached value, or an
     * empty array that parses to no sample.
     */
    @Suppress("DEPRECATION")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        onCharacteristicChanged(gatt, characteristic, characteristic.value ?: ByteArray(0))
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
    ) {
        val historyFlow = manager._history
        // Only heart-rate measurement notifications are parsed; every other characteristic is
        // ignored.
        if (characteristic.uuid != HeartRateBluetoothManager.HEART_RATE_MEASUREMENT_UUID) return

        // Heart Rate Measurement: flags, 8- or 16-bit BPM, optional energy expended, optional RR intervals in 1/1024 s
        val sample = run {
            if (value.isEmpty()) return@run null
            var offset = 0
            // Flag bits: 0x01 selects a 16-bit BPM, 0x08 adds a 2-byte energy field that is
            // skipped, and 0x10 means RR intervals follow.
            val flags = value[offset++].toInt()
            val is16Bit = (flags and 0x01) != 0
            val rrIntervalsPresent = (flags and 0x10) != 0
            val energyExpendedPresent = (flags and 0x08) != 0

            // The size checks reject packets too short for the BPM field. 16-bit example: bytes 01
            // 2C 01 give flags 1 and, little-endian, BPM 0x012C = 300.
            val bpm = if (is16Bit) {
                if (value.size < 3) return@run null
                (value[offset++].toInt() and 0xFF) or
                ((value[offset++].toInt() and 0xFF) shl 8)
            } else {
                if (value.size < 2) return@run null
                value[offset++].toInt() and 0xFF
            }

            if (energyExpendedPresent) {
                offset += 2
            }

            // Example: bytes 10 48 00 04 give flags 0x10, BPM 0x48 = 72, and one raw RR value of
            // 0x0400 = 1024, which becomes 1000 ms.
            val rrIntervals = mutableListOf<Int>()
            if (rrIntervalsPresent) {
                // The loop needs two bytes left, so a trailing odd byte is dropped; the integer
                // division truncates, so a raw value of 1023 gives 999 ms.
                while (offset + 1 < value.size) {
                    val rrRaw = (value[offset++].toInt() and 0xFF) or
                        ((value[offset++].toInt() and 0xFF) shl 8)
                    rrIntervals.add(rrRaw * 1000 / 1024)
                }
            }

            HeartRateSample(
                timestamp = System.currentTimeMillis(),
                heartRate = bpm,
                rrIntervals = if (rrIntervals.isEmpty()) null else rrIntervals,
            )
        }

        // The latest BPM is published first. The sample is then appended to a copied history list
        // capped at 100 entries, with the oldest removed first.
        if (sample != null) {
            val currentSample = sample
            manager._heartRate.value = currentSample.heartRate
            val current = historyFlow.value.toMutableList()
            current.add(currentSample)
            if (current.size > 100) current.removeAt(0)
            historyFlow.value = current
            Log.v("HeartRateBT", "心率: ${currentSample.heartRate} BPM")
        }
    }

    /**
     * This pre-API-33 overload forwards to the byte-array version below.
     */
    @Suppress("DEPRECATION")
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        onCharacteristicRead(gatt, characteristic, characteristic.value ?: ByteArray(0), status)
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int,
    ) {
        // Only successful battery-level reads are used. The first byte, read unsigned, gives 0 to
        // 255, and an empty value leaves the device unchanged.
        if (status == BluetoothGatt.GATT_SUCCESS && characteristic.uuid == HeartRateBluetoothManager.BATTERY_LEVEL_UUID) {
            val level = value.firstOrNull()?.toInt()?.and(0xFF)
            if (level != null) {
                Log.d("HeartRateBT", "电池电量: ${level}%")
                manager._device.value = manager._device.value?.copy(batteryLevel = level)
            }
        }
    }
}
