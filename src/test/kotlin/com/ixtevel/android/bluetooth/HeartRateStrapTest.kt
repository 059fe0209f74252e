/*
 * The first test connects a HeartRateBluetoothManager to a shadow GATT whose service holds the
 * measurement characteristic and its CCCD descriptor, checks that the device address is saved on
 * connection, and then feeds raw measurement bytes to the manager's callback to read the parsed
 * BPM and RR intervals. The second test starts HeartRateBluetoothService, writes a heart rate into
 * its manager and reads the text of notification 1001.
 */
package com.ixtevel.android.bluetooth

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeartRateStrapTest {

    @Test
    fun heartRateNotificationsBecomeThePublishedBpm() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants both runtime permissions so the manager's permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val manager = HeartRateBluetoothManager(app)
        val address = "00:11:22:33:44:55"
        // Transport 2 is BluetoothDevice.TRANSPORT_LE, and the manager's own callback receives the
        // connection events.
        val gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).connectGatt(app, false, manager.gattCallback, 2)
        // The GATT is set on the manager directly, since this test does not start the connection
        // through the manager.
        manager.gatt = gatt
        val measurement = BluetoothGattCharacteristic(HeartRateBluetoothManager.HEART_RATE_MEASUREMENT_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
            // The CCCD descriptor is the one written to turn notifications on.
            addDescriptor(BluetoothGattDescriptor(HeartRateBluetoothManager.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(HeartRateBluetoothManager.HEART_RATE_SERVICE_UUID,
            BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(measurement) })

        // Reports the connection to the callback; the idle that follows runs the main-thread work
        // it posts.
        shadowOf(gatt).notifyConnection(address)
        shadowOf(Looper.getMainLooper()).idle()
        // The connected address is stored under last_hr_device_address.
        assertEquals(address, manager.prefs.getString("last_hr_device_address", null))

        // The shadow has no notification path: deliver as the stack does, to the registered callback.
        val notify = { bytes: ByteArray -> shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, measurement, bytes) }
        // 16-bit BPM (flags bit 0): 0x0048 = 72
        notify(byteArrayOf(0x01, 0x48, 0x00))
        assertEquals(72, manager.heartRate.value)
        // 8-bit BPM 80 with one RR interval of 1024/1024 s
        notify(byteArrayOf(0x10, 0x50, 0x00, 0x04))
        assertEquals(80, manager.heartRate.value)
        // The RR bytes 0x00, 0x04 read little-endian as 1024, and 1024/1024 s is stored as 1000 ms
        // on the newest history entry.
        assertEquals(listOf(1000), manager._history.value.last().rrIntervals)
    }

    @Test
    fun serviceNotificationFollowsTheHeartRate() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Only create runs here, so onStartCommand is called by hand with a null intent and start
        // id 1.
        val service = Robolectric.buildService(HeartRateBluetoothService::class.java).create().get()
        val manager = service.bluetoothManager
        service.onStartCommand(null, 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // Writes the manager's backing state directly; the idle that follows lets the service
        // repost its notification with the new value.
        manager._heartRate.value = 72
        shadowOf(Looper.getMainLooper()).idle()
        // 1001 is the id under which the service posts its notification.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1001)
        assertEquals("心率: 72 BPM", posted.extras.getString("android.text"))
    }
}
