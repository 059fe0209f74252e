/*
 * Builds a ProfileSyncService for Dagger from an AuthManager, a UserPreferences and a Gson
 * instance, each read from its own provider. get() resolves all three on every call and passes
 * them to newInstance(), which always constructs a new ProfileSyncService. Through its AuthManager
 * provider, this factory depends on whatever AuthManager_Factory or a scoped binding supplies.
 */
package com.ixtevel.android.sync;

import com.google.gson.Gson;
import com.ixtevel.android.auth.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.UserPreferences;

public final class ProfileSyncService_Factory implements Factory<ProfileSyncService> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UserPreferences> preferencesManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ProfileSyncService_Factory(Provider<AuthManager> authManagerProvider,
      Provider<UserPreferences> preferencesManagerProvider, Provider<Gson> gsonProvider) {
    this.authManagerProvider = authManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProfileSyncService get() {
    // Providers are read in constructor order at request time, so a failure in any of them
    // surfaces from this get() call.
    return newInstance(authManagerProvider.get(), preferencesManagerProvider.get(), gsonProvider.get());
  }

  public static ProfileSyncService_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<UserPreferences> preferencesManagerProvider, Provider<Gson> gsonProvider) {
    return new ProfileSyncService_Factory(authManagerProvider, preferencesManagerProvider, gsonProvider);
  }

  public static ProfileSyncService newInstance(AuthManager authManager,
      UserPreferences preferencesManager, Gson gson) {
    return new ProfileSyncService(authManager, preferencesManager, gson);
  }
}
