/*
 * Creates application-scope objects on demand: get switches on the id fixed at construction and
 * either calls a constructor or calls an AppModule provider method. Arguments come from the
 * provider fields of the stored component, so one get can set off further lookups. For example, id
 * 5 reads dataStoreProvider, userPreferencesProvider and healthSyncClientProvider before
 * constructing AuthManager. Nothing is cached in this class, so whether repeated calls share an
 * instance depends on how the component wraps each provider. Valid ids run from 0 to 30.
 */
package com.ixtevel.android;

import com.google.gson.Gson;
import com.ixtevel.android.auth.AuthManager;
import com.ixtevel.android.auth.AuthService;
import com.ixtevel.android.auth.QQLoginManager;
import com.ixtevel.android.auth.WeChatLoginManager;
import com.ixtevel.android.auth.WeiboLoginManager;
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager;
import com.ixtevel.android.di.AppModule;
import com.ixtevel.android.food.FoodLogRepository;
import com.ixtevel.android.food.FoodRecognizeService;
import com.ixtevel.android.knowledge.ExerciseKnowledgeManager;
import com.ixtevel.android.knowledge.MuscleKnowledgeManager;
import com.ixtevel.android.legal.MivaTroManager;
import com.ixtevel.android.location.AMapLocationManager;
import com.ixtevel.android.logging.CLSLogger;
import com.ixtevel.android.logging.DeviceInfo;
import com.ixtevel.android.logging.NetworkInfo;
import com.ixtevel.android.notification.RestReminderManager;
import com.ixtevel.android.profile.AvatarService;
import com.ixtevel.android.sensor.StepCounterManager;
import com.ixtevel.android.share.ShareManager;
import com.ixtevel.android.storage.AppDatabase;
import com.ixtevel.android.storage.SecureStorage;
import com.ixtevel.android.sync.ProfileSyncService;
import com.ixtevel.android.theme.ThemeManager;
import com.ixtevel.android.util.DeviceIdProvider;
import com.ixtevel.android.utils.AvatarCacheManager;
import com.ixtevel.android.workout.VoiceAnnouncer;
import com.ixtevel.android.workout.WorkoutSessionRecorder;

import dagger.internal.Preconditions;

import app.data.UserPreferences;
import app.data.WorkoutSessionDao;
import app.data.WorkoutSessionRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.Provider;

public final class SwitchingProvider implements Provider {
  public final AppSingletonComponent applicationCImpl;

  /**
   * Chooses the branch in get; callers cast the returned Object, so an id must match the type its
   * holding provider field is expected to yield.
   */
  public final int id;

  public SwitchingProvider(AppSingletonComponent applicationCImpl, int id) {
    this.applicationCImpl = applicationCImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    // AppModule is reached through its INSTANCE field; ids 6, 9, 20, 21 and 22 build through its
    // methods instead of a constructor.
    AppModule appModule = AppModule.INSTANCE;
    switch (id) {
      case 0: // com.ixtevel.android.logging.CLSLogger 
      // The DeviceInfo and NetworkInfo arguments come from httpClientProvider and
      // networkConfigProvider; the casts, not the field names, show what each field yields. With
      // five provider lookups, the first build of CLSLogger can set off the construction of
      // several of the objects below.
      return new CLSLogger(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule), (DeviceIdProvider) applicationCImpl.deviceIdProviderProvider.get(), (DeviceInfo) applicationCImpl.httpClientProvider.get(), (NetworkInfo) applicationCImpl.networkConfigProvider.get(), (AuthManager) applicationCImpl.authManagerProvider.get(), (UserPreferences) applicationCImpl.userPreferencesProvider.get());

      case 1: // com.ixtevel.android.util.DeviceIdProvider 
      // SecureStorage is obtained through dataStoreProvider before DeviceIdProvider is
      // constructed.
      return new DeviceIdProvider((SecureStorage) applicationCImpl.dataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 2: // com.ixtevel.android.storage.SecureStorage 
      // Like ids 3, 4, 6, 7, 9, 10, 11, 12, 15, 17, 22, 24, 25, 27, 28 and 29, this case reads no
      // provider field of the component.
      return new SecureStorage(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 3: // com.ixtevel.android.logging.DeviceInfo 
      return new DeviceInfo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 4: // com.ixtevel.android.logging.NetworkInfo 
      return new NetworkInfo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 5: // com.ixtevel.android.auth.AuthManager 
      // The AvatarCacheManager argument comes from healthSyncClientProvider; the cast shows the
      // type that field yields.
      return new AuthManager((SecureStorage) applicationCImpl.dataStoreProvider.get(), (UserPreferences) applicationCImpl.userPreferencesProvider.get(), (AvatarCacheManager) applicationCImpl.healthSyncClientProvider.get());

      case 6: { // data.UserPreferences 
        UserPreferences userPreferences = appModule.providePreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));
        // checkNotNull throws on a null from providePreferencesManager rather than returning it;
        // ids 9, 20, 21 and 22 guard their module results the same way.
        Preconditions.checkNotNull(userPreferences);
        return userPreferences;
      }

      case 7: // com.ixtevel.android.utils.AvatarCacheManager 
      return new AvatarCacheManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 8: // com.ixtevel.android.auth.AuthService 
      // Uses the same DeviceIdProvider, Gson and SecureStorage lookups as other cases, so these
      // objects are shared only if their provider fields cache them.
      return new AuthService((DeviceIdProvider) applicationCImpl.deviceIdProviderProvider.get(), (Gson) applicationCImpl.gsonProvider.get(), (SecureStorage) applicationCImpl.dataStoreProvider.get());

      case 9: { // com.google.gson.Gson 
        Gson gson = appModule.provideGson();
        Preconditions.checkNotNull(gson);
        return gson;
      }

      // The three social login managers take only the context; ShareManager in id 30 reads a
      // WeiboLoginManager through weiboLoginManagerProvider.
      case 10: // com.ixtevel.android.auth.WeChatLoginManager 
      return new WeChatLoginManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 11: // com.ixtevel.android.auth.QQLoginManager 
      return new QQLoginManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 12: // com.ixtevel.android.auth.WeiboLoginManager 
      return new WeiboLoginManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 13: // com.ixtevel.android.sync.ProfileSyncService 
      // ThemeManager and AvatarService read ProfileSyncService through profileSyncServiceProvider,
      // so building either of them first can also build this service, along with its AuthManager,
      // preferences and Gson.
      return new ProfileSyncService((AuthManager) applicationCImpl.authManagerProvider.get(), (UserPreferences) applicationCImpl.userPreferencesProvider.get(), (Gson) applicationCImpl.gsonProvider.get());

      case 14: // com.ixtevel.android.theme.ThemeManager 
      return new ThemeManager((UserPreferences) applicationCImpl.userPreferencesProvider.get(), (ProfileSyncService) applicationCImpl.profileSyncServiceProvider.get());

      case 15: // com.ixtevel.android.legal.MivaTroManager 
      return new MivaTroManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 16: // com.ixtevel.android.profile.AvatarService 
      return new AvatarService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule), (AuthManager) applicationCImpl.authManagerProvider.get(), (Gson) applicationCImpl.gsonProvider.get(), (ProfileSyncService) applicationCImpl.profileSyncServiceProvider.get());

      case 17: // com.ixtevel.android.bluetooth.HeartRateBluetoothManager 
      return new HeartRateBluetoothManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 18: // com.ixtevel.android.workout.WorkoutSessionRecorder 
      // The VoiceAnnouncer argument comes from timerServiceProvider; the cast shows the type that
      // field yields.
      return new WorkoutSessionRecorder((VoiceAnnouncer) applicationCImpl.timerServiceProvider.get());

      case 19: // com.ixtevel.android.workout.VoiceAnnouncer 
      return new VoiceAnnouncer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule), (UserPreferences) applicationCImpl.userPreferencesProvider.get());

      case 20: { // app.data.WorkoutSessionRepository 
        // Builds down a chain: the repository needs a WorkoutSessionDao from
        // localeManagerProvider. The DAO case (21) needs an AppDatabase read through
        // notificationServiceProvider, and the database case (22) needs only the context.
        WorkoutSessionRepository repository = appModule.provideWorkoutHistoryRepository((WorkoutSessionDao) applicationCImpl.localeManagerProvider.get());
        Preconditions.checkNotNull(repository);
        return repository;
      }

      case 21: { // app.data.WorkoutSessionDao 
        WorkoutSessionDao dao = appModule.provideWorkoutSessionDao((AppDatabase) applicationCImpl.notificationServiceProvider.get());
        Preconditions.checkNotNull(dao);
        return dao;
      }

      case 22: { // com.ixtevel.android.storage.AppDatabase 
        AppDatabase database = appModule.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));
        Preconditions.checkNotNull(database);
        return database;
      }

      case 23: // com.ixtevel.android.notification.RestReminderManager 
      return new RestReminderManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule), (UserPreferences) applicationCImpl.userPreferencesProvider.get());

      case 24: // com.ixtevel.android.sensor.StepCounterManager 
      return new StepCounterManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 25: // com.ixtevel.android.knowledge.ExerciseKnowledgeManager 
      return new ExerciseKnowledgeManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 26: // com.ixtevel.android.food.FoodRecognizeService 
      // Reads AuthManager through authManagerProvider, so a first build may construct AuthManager
      // and its own dependencies too.
      return new FoodRecognizeService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule), (AuthManager) applicationCImpl.authManagerProvider.get());

      case 27: // com.ixtevel.android.food.FoodLogRepository 
      return new FoodLogRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 28: // com.ixtevel.android.knowledge.MuscleKnowledgeManager 
      return new MuscleKnowledgeManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 29: // com.ixtevel.android.location.AMapLocationManager 
      return new AMapLocationManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule));

      case 30: // com.ixtevel.android.share.ShareManager 
      // Receives the WeiboLoginManager held by weiboLoginManagerProvider rather than constructing
      // one, so it shares that object only as far as the provider field caches it.
      return new ShareManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationCImpl.applicationContextModule), (WeiboLoginManager) applicationCImpl.weiboLoginManagerProvider.get());

      // The constructor accepts any id; one outside 0 to 30 fails only here, on the first get,
      // with the id as the AssertionError message.
      default: throw new AssertionError(id);
    }
  }
}
