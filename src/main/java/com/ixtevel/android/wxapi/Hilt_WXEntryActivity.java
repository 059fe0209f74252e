/*
 * Gives WXEntryActivity its Hilt activity component. The component manager is built lazily and
 * only once, and the injector registered in the constructor reads it when the context arrives.
 */
package com.ixtevel.android.wxapi;

import androidx.activity.ComponentActivity;

import app.di.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's base of WXEntryActivity: ActivityInjector (variant 0) injects weChatLoginManager once the
 * context is available.
 */
public abstract class Hilt_WXEntryActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so that the unlocked check in componentManager() sees a fully built manager once
   * another thread has published it.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_WXEntryActivity() {
    super();
    addOnContextAvailableListener(new ActivityInjector(this, 0));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the lock is taken only while the manager is still null, and the second check
    // stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
