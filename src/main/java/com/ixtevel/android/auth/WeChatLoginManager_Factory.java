/*
 * Supplies WeChatLoginManager objects to Dagger. Each get() call fetches a Context from the stored
 * provider and passes it to newInstance(), which constructs a new WeChatLoginManager. create()
 * only wraps a provider in this factory.
 */
package com.ixtevel.android.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeChatLoginManager_Factory implements Factory<WeChatLoginManager> {
  private final Provider<Context> contextProvider;

  public WeChatLoginManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WeChatLoginManager get() {
    return newInstance(contextProvider.get());
  }

  public static WeChatLoginManager_Factory create(Provider<Context> contextProvider) {
    return new WeChatLoginManager_Factory(contextProvider);
  }

  public static WeChatLoginManager newInstance(Context context) {
    return new WeChatLoginManager(context);
  }
}
