/*
 * Builds an AuthManager for Dagger by passing a SecureStorage, a UserPreferences and an
 * AvatarCacheManager to the AuthManager constructor. get() reads all three providers on every
 * call, so each call constructs a new AuthManager. create() wraps existing providers in a factory,
 * and newInstance() builds an AuthManager directly from ready objects.
 */
package com.ixtevel.android.auth;

import com.ixtevel.android.storage.SecureStorage;
import com.ixtevel.android.utils.AvatarCacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserPreferences;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<UserPreferences> preferencesManagerProvider;

  private final Provider<AvatarCacheManager> avatarCacheManagerProvider;

  public AuthManager_Factory(Provider<SecureStorage> secureStorageProvider,
      Provider<UserPreferences> preferencesManagerProvider,
      Provider<AvatarCacheManager> avatarCacheManagerProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.avatarCacheManagerProvider = avatarCacheManagerProvider;
  }

  @Override
  public AuthManager get() {
    // The providers are read left to right, matching the constructor's parameter order. They are
    // read at request time, not when the factory is built, so if a provider fails, the error comes
    // from get().
    return newInstance(secureStorageProvider.get(), preferencesManagerProvider.get(), avatarCacheManagerProvider.get());
  }

  public static AuthManager_Factory create(Provider<SecureStorage> secureStorageProvider,
      Provider<UserPreferences> preferencesManagerProvider,
      Provider<AvatarCacheManager> avatarCacheManagerProvider) {
    return new AuthManager_Factory(secureStorageProvider, preferencesManagerProvider, avatarCacheManagerProvider);
  }

  public static AuthManager newInstance(SecureStorage secureStorage,
      UserPreferences preferencesManager, AvatarCacheManager avatarCacheManager) {
    return new AuthManager(secureStorage, preferencesManager, avatarCacheManager);
  }
}
