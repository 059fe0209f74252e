/*
 * Supplies WeiboLoginManager objects to Dagger. Each get() call fetches a Context from the stored
 * provider and passes it to newInstance(), which constructs a new WeiboLoginManager. create() only
 * wraps a provider in this factory.
 */
package com.ixtevel.android.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeiboLoginManager_Factory implements Factory<WeiboLoginManager> {
  private final Provider<Context> contextProvider;

  public WeiboLoginManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WeiboLoginManager get() {
    return newInstance(contextProvider.get());
  }

  public static WeiboLoginManager_Factory create(Provider<Context> contextProvider) {
    return new WeiboLoginManager_Factory(contextProvider);
  }

  public static WeiboLoginManager newInstance(Context context) {
    return new WeiboLoginManager(context);
  }
}
