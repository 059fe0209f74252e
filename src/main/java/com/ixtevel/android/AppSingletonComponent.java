package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import builders.ActivityRetainedBuilderImpl;
import builders.ServiceBuilderImpl;
import collect.Constants;
import collect.EmptySets;
import inject.Provider2;
import providers.ProviderFactory;

import java.util.Set;

/**
 * Application-wide component. It holds one provider per shared dependency, and each provider is
 * built from this component plus an integer id.
 */
public final class AppSingletonComponent extends AppSingletonComponentBase {
  /**
   * Alias of this, handed to the retained and service builders so that the components they build
   * reach back to the same singleton graph.
   */
  public final AppSingletonComponent component = this;

  public final ApplicationContextModule applicationContextModule;

  public final Provider2 dataStoreProvider;

  public final Provider2 deviceIdProviderProvider;

  public final Provider2 httpClientProvider;

  public final Provider2 networkConfigProvider;

  public final Provider2 userPreferencesProvider;

  public final Provider2 healthSyncClientProvider;

  public final Provider2 authManagerProvider;

  public final Provider2 clsLoggerProvider;

  public final Provider2 gsonProvider;

  public final Provider2 authServiceProvider;

  public final Provider2 weChatLoginManagerProvider;

  public final Provider2 qqLoginManagerProvider;

  public final Provider2 weiboLoginManagerProvider;

  public final Provider2 profileSyncServiceProvider;

  public final Provider2 themeManagerProvider;

  public final Provider2 userSessionProvider;

  public final Provider2 avatarServiceProvider;

  public final Provider2 heartRateBluetoothManagerProvider;

  public final Provider2 timerServiceProvider;

  public final Provider2 workoutSessionRecorderProvider;

  public final Provider2 notificationServiceProvider;

  public final Provider2 localeManagerProvider;

  public final Provider2 workoutDataStoreProvider;

  public final Provider2 restReminderManagerProvider;

  public final Provider2 stepCounterManagerProvider;

  public final Provider2 exerciseKnowledgeManagerProvider;

  public final Provider2 foodRecognizeServiceProvider;

  public final Provider2 foodLogRepositoryProvider;

  public final Provider2 muscleKnowledgeManagerProvider;

  public final Provider2 aMapLocationManagerProvider;

  public final Provider2 shareManagerProvider;

  public AppSingletonComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Ids do not follow field order. For example, dataStore is 2, deviceIdProvider is 1 and
    // clsLogger is 0. Ids 0 through 30 each appear exactly once, so a new provider needs the next
    // unused id, and existing ids must not be renumbered.
    this.dataStoreProvider = ProviderFactory.create(this, 2);
    this.deviceIdProviderProvider = ProviderFactory.create(this, 1);
    this.httpClientProvider = ProviderFactory.create(this, 3);
    this.networkConfigProvider = ProviderFactory.create(this, 4);
    this.userPreferencesProvider = ProviderFactory.create(this, 6);
    this.healthSyncClientProvider = ProviderFactory.create(this, 7);
    this.authManagerProvider = ProviderFactory.create(this, 5);
    // clsLogger takes id 0 even though it is assigned eighth. The id, not the position of the
    // assignment, is what tells the providers apart.
    this.clsLoggerProvider = ProviderFactory.create(this, 0);
    this.gsonProvider = ProviderFactory.create(this, 9);
    this.authServiceProvider = ProviderFactory.create(this, 8);
    this.weChatLoginManagerProvider = ProviderFactory.create(this, 10);
    this.qqLoginManagerProvider = ProviderFactory.create(this, 11);
    this.weiboLoginManagerProvider = ProviderFactory.create(this, 12);
    this.profileSyncServiceProvider = ProviderFactory.create(this, 13);
    this.themeManagerProvider = ProviderFactory.create(this, 14);
    this.userSessionProvider = ProviderFactory.create(this, 15);
    this.avatarServiceProvider = ProviderFactory.create(this, 16);
    this.heartRateBluetoothManagerProvider = ProviderFactory.create(this, 17);
    this.timerServiceProvider = ProviderFactory.create(this, 19);
    this.workoutSessionRecorderProvider = ProviderFactory.create(this, 18);
    this.notificationServiceProvider = ProviderFactory.create(this, 22);
    this.localeManagerProvider = ProviderFactory.create(this, 21);
    this.workoutDataStoreProvider = ProviderFactory.create(this, 20);
    this.restReminderManagerProvider = ProviderFactory.create(this, 23);
    this.stepCounterManagerProvider = ProviderFactory.create(this, 24);
    this.exerciseKnowledgeManagerProvider = ProviderFactory.create(this, 25);
    this.foodRecognizeServiceProvider = ProviderFactory.create(this, 26);
    this.foodLogRepositoryProvider = ProviderFactory.create(this, 27);
    this.muscleKnowledgeManagerProvider = ProviderFactory.create(this, 28);
    this.aMapLocationManagerProvider = ProviderFactory.create(this, 29);
    this.shareManagerProvider = ProviderFactory.create(this, 30);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // read only for its class-initialization side effect
    int classInit = Constants.INIT;
    // The empty set contributes no value for this flag.
    return EmptySets.EMPTY;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a fresh builder whose only state set here is the shared component.
    ActivityRetainedBuilderImpl builder = new ActivityRetainedBuilderImpl();
    builder.component = component;
    return builder;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // The service builder likewise gets a new instance per call, bound to this same component.
    ServiceBuilderImpl builder = new ServiceBuilderImpl(0);
    builder.component = component;
    return builder;
  }
}
