/*
 * Packs three untyped arguments and a variant code into a Runnable, so one class can carry three
 * unrelated jobs. These jobs are reconnecting a heart-rate Bluetooth device, starting emoji font
 * loading on a given executor, and finishing a scheduled work item once its future completes. Each
 * branch casts primary, secondary and tertiary to the types it expects, so callers must pass them
 * in the matching order. The Bluetooth branch writes state on the manager, the font branch hands
 * the executor to the loader, and the last branch updates the scheduler under its lock and
 * notifies its listeners.
 */
package app.support;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.ixtevel.android.bluetooth.HeartRateBluetoothManager;

import emoji.EmojiInitParams;

import app.enummap.HexFormatter;
import app.enummap.WorkSpecInfo;

import app.settings.flow.StateHolder;

import fontloader.EmojiLoader;
import fontloader.FontProviderResult;
import fontloader.LoaderCallbackTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import logging.AppLogger;
import logging.MivaTroScreen;

import work.ExecutionListener;
import work.FontProviderHelper;
import work.TaskScheduler;
import work.WorkSpecRecord;

// Runs one of several background jobs, chosen by variant; the meaning of the arguments depends on it.
public final class BackgroundTask implements Runnable {
    /**
     * 0 selects Bluetooth reconnect, 1 selects emoji font loading, and any other value selects the
     * work-completion step.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public BackgroundTask(Object primary, Object secondary, Object tertiary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                HeartRateBluetoothManager heartRateBluetoothManager = (HeartRateBluetoothManager) this.primary;
                String address = (String) this.secondary;
                String deviceName = (String) this.tertiary;
                StateHolder statusMessage = heartRateBluetoothManager.statusMessage;
                StateHolder connectedDevice = heartRateBluetoothManager.connectedDevice;
                // A missing permission, a null adapter and a disabled adapter all fall through to
                // the failure block at the end of this case.
                if (heartRateBluetoothManager.hasPermissions()) {
                    BluetoothAdapter bluetoothAdapter = heartRateBluetoothManager.getBluetoothAdapter();
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        // The adapter is fetched a second time; if it is null here,
                        // bluetoothDevice stays null and the failure path below is taken.
                        BluetoothAdapter bluetoothAdapter2 = heartRateBluetoothManager.getBluetoothAdapter();
                        BluetoothDevice bluetoothDevice = null;
                        if (bluetoothAdapter2 != null) {
                            bluetoothDevice = bluetoothAdapter2.getRemoteDevice(address);
                        }
                        if (bluetoothDevice == null) {
                            Log.e("HeartRateBT", "reconnect: 无法获取设备 ".concat(address));
                            heartRateBluetoothManager.connectionState = 0;
                            connectedDevice.setValue(null);
                            statusMessage.setValue(deviceName.concat(" 重连失败"));
                            return;
                        }
                        Log.d("HeartRateBT", "reconnect: 正在重连 " + deviceName + " (" + address + ')');
                        // connectGatt is called with autoConnect set to true. The returned GATT
                        // handle is kept on the manager, and connection results come back through
                        // the manager's gattCallback, not through this method.
                        heartRateBluetoothManager.bluetoothGatt = bluetoothDevice.connectGatt(heartRateBluetoothManager.context, true, heartRateBluetoothManager.gattCallback, 2);
                        return;
                    }
                }
                Log.w("HeartRateBT", "reconnect: 缺少权限或蓝牙未开启");
                // Resetting connectionState to 0 and clearing connectedDevice leaves observers of
                // these StateHolders with a disconnected state and a failure message built from
                // the device name.
                heartRateBluetoothManager.connectionState = 0;
                connectedDevice.setValue(null);
                statusMessage.setValue(deviceName.concat(" 重连失败（蓝牙未开启）"));
                return;
            case 1:
                EmojiInitParams emojiInitParams = (EmojiInitParams) this.primary;
                HexFormatter hexFormatter = (HexFormatter) this.secondary;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.tertiary;
                try {
                    // A null provider result is turned into an exception, so it reaches the same
                    // catch block as any other failure.
                    FontProviderResult fontProviderResult = FontProviderHelper.create((Context) emojiInitParams.context);
                    if (fontProviderResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiLoader emojiLoader = (EmojiLoader) fontProviderResult.loader;
                    // The executor is stored while holding the loader's lock, before load() is
                    // started.
                    synchronized (emojiLoader.lock) {
                        emojiLoader.executor = threadPoolExecutor;
                    }
                    fontProviderResult.loader.load(new LoaderCallbackTask(hexFormatter, threadPoolExecutor));
                    return;
                } catch (Throwable throwable) {
                    hexFormatter.onFailed(throwable);
                    threadPoolExecutor.shutdown();
                    return;
                }
            default:
                TaskScheduler taskScheduler = (TaskScheduler) this.primary;
                Future future = (com.google.common.util.concurrent.c_2) this.secondary;
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) this.tertiary;
                // If get() is interrupted or the future failed, the default true is kept, so
                // listeners are told reschedule = true.
                boolean booleanValue = true;
                try {
                    booleanValue = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException e) {
                }
                // Removing the task and notifying listeners both happen while holding
                // taskScheduler.lock, so they do not interleave with other code that locks the
                // same object.
                synchronized (taskScheduler.lock) {
                    WorkSpecInfo workSpecInfo = MivaTroScreen.getWorkSpecInfo(workSpecRecord.workSpec);
                    String workSpecId = workSpecInfo.workSpecId;
                    // The entry is removed only if it is still this exact record; if the id now
                    // maps to a different record, that record is left in place.
                    if (taskScheduler.getTask(workSpecId) == workSpecRecord) {
                        taskScheduler.removeTask(workSpecId);
                    }
                    AppLogger.get().debug(TaskScheduler.TAG, TaskScheduler.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + booleanValue);
                    ArrayList executionListeners = taskScheduler.executionListeners;
                    int size = executionListeners.size();
                    // Listeners are called in list order, each with the same work spec info and
                    // reschedule flag.
                    for (int i = 0; i < size; i++) {
                        ((ExecutionListener) executionListeners.get(i)).onExecuted(workSpecInfo, booleanValue);
                    }
                }
                return;
        }
    }
}
