/*
 * Builds an AuthService for Dagger from a DeviceIdProvider, a Gson instance and a SecureStorage,
 * each taken from its own provider. get() reads all three on every call and passes them through
 * newInstance(), which always constructs a new AuthService. create() only stores the given
 * providers.
 */
package com.ixtevel.android.auth;

import com.google.gson.Gson;
import com.ixtevel.android.storage.SecureStorage;
import com.ixtevel.android.util.DeviceIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthService_Factory implements Factory<AuthService> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public AuthService_Factory(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Gson> gsonProvider, Provider<SecureStorage> secureStorageProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.gsonProvider = gsonProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public AuthService get() {
    // Arguments are resolved in constructor order at call time, so a failing provider throws from
    // here.
    return newInstance(deviceIdProvider.get(), gsonProvider.get(), secureStorageProvider.get());
  }

  public static AuthService_Factory create(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Gson> gsonProvider, Provider<SecureStorage> secureStorageProvider) {
    return new AuthService_Factory(deviceIdProvider, gsonProvider, secureStorageProvider);
  }

  public static AuthService newInstance(DeviceIdProvider deviceIdProvider, Gson gson,
      SecureStorage secureStorage) {
    return new AuthService(deviceIdProvider, gson, secureStorage);
  }
}
