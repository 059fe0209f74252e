/*
 * Supplies a Bluetooth dependency for HeartRateBluetoothManager through Function0.invoke, using
 * the manager's context. Variant 0 returns the system Bluetooth service as a BluetoothManager, and
 * any other variant returns the private bluetooth_prefs SharedPreferences.
 */
package app.support;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.ixtevel.android.bluetooth.HeartRateBluetoothManager;

import kotlin.jvm.functions.Function0;

// Variant 0 supplies the system BluetoothManager, any other variant the Bluetooth preferences.
public final class BluetoothServiceProvider implements Function0 {
    public final int variant;
    public final HeartRateBluetoothManager manager;

    public BluetoothServiceProvider(HeartRateBluetoothManager manager, int variant) {
        this.variant = variant;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Object systemService = this.manager.context.getSystemService("bluetooth");
                // instanceof is false for null, so a missing or differently typed service yields
                // null instead of throwing.
                return systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
            default:
                return this.manager.context.getSharedPreferences("bluetooth_prefs", Context.MODE_PRIVATE);
        }
    }
}
