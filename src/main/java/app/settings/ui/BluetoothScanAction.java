/*
 * Wraps a BluetoothDevicesViewModel as a no-argument action that either stops scanning through the
 * view model's HeartRateBluetoothManager or runs a checked scan start. The start path writes each
 * outcome to the manager's status flow. When the scan starts, it also sets the view model's
 * scanningState to true. Found devices arrive through the manager's scanCallback, not through this
 * class.
 */
package app.settings.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;
import android.util.Log;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.ixtevel.android.bluetooth.HeartRateBluetoothManager;
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** Bluetooth device screen actions: variant 0 stops the scan, any other variant starts one. */
public final class BluetoothScanAction implements Function0<Unit> {
    public final int variant;
    public final BluetoothDevicesViewModel model;

    public BluetoothScanAction(BluetoothDevicesViewModel bluetoothDevicesViewModel, int i) {
        this.variant = i;
        this.model = bluetoothDevicesViewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                stopScan(this.model);
                return Unit.INSTANCE;
            default:
                startScan(this.model);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only delegates to the manager; this path leaves scanningState and the status flow alone.
     */
    private static Unit stopScan(BluetoothDevicesViewModel bluetoothDevicesViewModel) {
        bluetoothDevicesViewModel.bluetoothManager.stopScan();
        return Unit.INSTANCE;
    }

    /**
     * Checks run in a fixed order: permission, then adapter present and enabled, then scanner
     * available. The first failing check writes a message to the status flow, logs it and returns
     * without scanning, so scanResults and scanningState stay as they were.
     */
    private static Unit startScan(BluetoothDevicesViewModel bluetoothDevicesViewModel) {
        HeartRateBluetoothManager heartRateBluetoothManager = bluetoothDevicesViewModel.bluetoothManager;
        MutableStateFlow stateHolder = heartRateBluetoothManager.getStatusMessage();
        if (!heartRateBluetoothManager.hasPermissions()) {
            stateHolder.setValue("需要蓝牙权限");
            Log.w("HeartRateBT", "startScan: 缺少蓝牙权限");
        } else {
            BluetoothAdapter adapter = heartRateBluetoothManager.getAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                stateHolder.setValue("蓝牙未开启");
                Log.w("HeartRateBT", "startScan: 蓝牙未开启");
            } else {
                // The scanner is fetched separately and null-checked because getBluetoothLeScanner
                // can return null even after the enabled check.
                BluetoothAdapter adapter2 = heartRateBluetoothManager.getAdapter();
                BluetoothLeScanner bluetoothLeScanner = adapter2 != null ? adapter2.getBluetoothLeScanner() : null;
                if (bluetoothLeScanner == null) {
                    stateHolder.setValue("无法获取蓝牙扫描器");
                    Log.e("HeartRateBT", "startScan: bleScanner is null");
                } else {
                    // Old results are cleared before the scan starts, so the list only holds
                    // devices reported by this scan.
                    bluetoothDevicesViewModel.scanResults.setValue(CollectionsKt.emptyList());
                    // The heart rate filter list is built, but the scan itself runs without filters.
                    CollectionsKt.listOf(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(HeartRateBluetoothManager.HEART_RATE_SERVICE_UUID)).build());
                    // Scan mode 2 is ScanSettings.SCAN_MODE_LOW_LATENCY.
                    ScanSettings scanSettingsBuild = new ScanSettings.Builder().setScanMode(2).build();
                    // A null filter list reports every advertising device to scanCallback.
                    // Anything thrown by startScan is caught below and only reported as a status
                    // message.
                    try {
                        bluetoothLeScanner.startScan(null, scanSettingsBuild, heartRateBluetoothManager.scanCallback);
                        // Reached only when startScan returned without throwing.
                        MutableStateFlow stateHolder3 = bluetoothDevicesViewModel.scanningState;
                        Boolean boolValueOf = Boolean.TRUE;
                        stateHolder3.setValue(boolValueOf);
                        stateHolder.setValue("正在扫描设备...");
                        Log.d("HeartRateBT", "startScan: 开始扫描");
                    } catch (Exception e) {
                        Log.e("HeartRateBT", "startScan failed", e);
                        stateHolder.setValue("扫描失败: " + e.getMessage());
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
