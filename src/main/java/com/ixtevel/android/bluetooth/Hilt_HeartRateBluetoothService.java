/*
 * Base Service for HeartRateBluetoothService. It creates its Hilt ServiceComponentManager lazily.
 * On the first onCreate it fills the subclass's bluetoothManager field from the application
 * component's heart-rate manager provider, and only then runs the platform Service setup.
 */
package com.ixtevel.android.bluetooth;

import app.support.HeartRateServiceEntryPoint;

import android.app.Service;

import com.ixtevel.android.ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HeartRateBluetoothService extends Service implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag is set before injecting, so the field is filled at most once per instance.
    if (!injected) {
      injected = true;
      HeartRateServiceEntryPoint entryPoint = (HeartRateServiceEntryPoint) generatedComponent();
      // Field injection of the bluetooth manager from the service component.
      ((HeartRateBluetoothService) UnsafeCasts.unsafeCast(this)).bluetoothManager = (HeartRateBluetoothManager) ((ServiceCImpl) entryPoint).applicationCImpl.heartRateBluetoothManagerProvider
          .get();
    }
    super.onCreate();
  }
}
