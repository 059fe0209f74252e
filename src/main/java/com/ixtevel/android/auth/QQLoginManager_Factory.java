/*
 * Supplies QQLoginManager objects to Dagger. get() asks the stored Context provider for a Context
 * on every call and hands it to newInstance(), which constructs a new QQLoginManager. create()
 * simply wraps a provider in this factory.
 */
package com.ixtevel.android.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QQLoginManager_Factory implements Factory<QQLoginManager> {
  private final Provider<Context> contextProvider;

  public QQLoginManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QQLoginManager get() {
    return newInstance(contextProvider.get());
  }

  public static QQLoginManager_Factory create(Provider<Context> contextProvider) {
    return new QQLoginManager_Factory(contextProvider);
  }

  public static QQLoginManager newInstance(Context context) {
    return new QQLoginManager(context);
  }
}
