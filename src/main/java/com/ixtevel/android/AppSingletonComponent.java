/*
 * Holds the application-wide dependency graph: one lazily created, single-instance provider per
 * service, plus builders for the activity-retained and service components that sit below it. The
 * constructor only wires providers, so no service is built until its provider's get() is first
 * called. From then on DoubleCheck hands that same instance to every caller. Child builders
 * receive this component, which is how view models built further down reach these shared
 * providers.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import builders.ActivityRetainedBuilderImpl;
import builders.ServiceBuilderImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

public final class AppSingletonComponent extends AppSingletonComponentBase {
  /**
   * Self-reference handed to child builders so each child can reach the singleton providers
   * through it.
   */
  public final AppSingletonComponent component = this;

  /**
   * Source of the application Context; view model construction reads it directly, since no
   * provider field caches the Context.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Every provider field is assigned once in the constructor and is only read afterwards by code
   * that builds dependents, such as ViewModelSwitchingProvider, which calls get() on these fields
   * and casts the result.
   */
  public final Provider dataStoreProvider;

  public final Provider deviceIdProviderProvider;

  public final Provider httpClientProvider;

  public final Provider networkConfigProvider;

  public final Provider userPreferencesProvider;

  public final Provider healthSyncClientProvider;

  public final Provider authManagerProvider;

  public final Provider clsLoggerProvider;

  public final Provider gsonProvider;

  public final Provider authServiceProvider;

  public final Provider weChatLoginManagerProvider;

  public final Provider qqLoginManagerProvider;

  public final Provider weiboLoginManagerProvider;

  public final Provider profileSyncServiceProvider;

  public final Provider themeManagerProvider;

  public final Provider userSessionProvider;

  public final Provider avatarServiceProvider;

  public final Provider heartRateBluetoothManagerProvider;

  public final Provider timerServiceProvider;

  public final Provider workoutSessionRecorderProvider;

  public final Provider notificationServiceProvider;

  public final Provider localeManagerProvider;

  public final Provider workoutDataStoreProvider;

  public final Provider restReminderManagerProvider;

  public final Provider stepCounterManagerProvider;

  public final Provider exerciseKnowledgeManagerProvider;

  public final Provider foodRecognizeServiceProvider;

  public final Provider foodLogRepositoryProvider;

  public final Provider muscleKnowledgeManagerProvider;

  public final Provider aMapLocationManagerProvider;

  public final Provider shareManagerProvider;

  /**
   * Assigns the module first, then the 31 providers. Each SwitchingProvider receives this
   * component and an integer id, and each id from 0 to 30 appears exactly once across the
   * assignments.
   */
  public AppSingletonComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // DoubleCheck.provider only wraps, so nothing is created here. The first get() creates the
    // service, and every later call from any thread receives that same object.
    this.dataStoreProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
    this.deviceIdProviderProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
    this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
    this.networkConfigProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
    this.userPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
    this.healthSyncClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
    this.authManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
    this.clsLoggerProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
    this.gsonProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));
    this.authServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
    this.weChatLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 10));
    this.qqLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 11));
    this.weiboLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 12));
    this.profileSyncServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 13));
    this.themeManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 14));
    this.userSessionProvider = DoubleCheck.provider(new SwitchingProvider(this, 15));
    this.avatarServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 16));
    this.heartRateBluetoothManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 17));
    this.timerServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 19));
    this.workoutSessionRecorderProvider = DoubleCheck.provider(new SwitchingProvider(this, 18));
    this.notificationServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 22));
    this.localeManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 21));
    this.workoutDataStoreProvider = DoubleCheck.provider(new SwitchingProvider(this, 20));
    this.restReminderManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 23));
    this.stepCounterManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 24));
    this.exerciseKnowledgeManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 25));
    this.foodRecognizeServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 26));
    this.foodLogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 27));
    this.muscleKnowledgeManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 28));
    this.aMapLocationManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 29));
    this.shareManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 30));
  }

  /**
   * An empty set contributes no value for this flag, so the library's default for the fragment
   * getContext behavior applies.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * Returns a new builder on each call. Its component field is set before it is returned, so the
   * retained component it builds shares these singleton providers.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    ActivityRetainedBuilderImpl builder = new ActivityRetainedBuilderImpl();
    builder.component = component;
    return builder;
  }

  /**
   * Like the retained builder, a fresh service builder is created per call and linked to this
   * component before being returned.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    ServiceBuilderImpl builder = new ServiceBuilderImpl(0);
    builder.component = component;
    return builder;
  }
}
