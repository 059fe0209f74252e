/*
 * Builds one view model per get() call, with switchId choosing which one. Each view model takes
 * its dependencies from the singleton component's memoized providers, and one case also takes the
 * view model component's saved state handle. No instance is cached here, so two get() calls with
 * the same id return two distinct view models. Shared services such as UserPreferences, however,
 * come back as the same object each time because the singleton providers are DoubleCheck wrappers.
 * The raw Provider type makes get() return Object, and the caller casts it to the view model class
 * it asked for.
 */
package com.ixtevel.android;

import com.google.gson.Gson;
import com.ixtevel.android.auth.AuthManager;
import com.ixtevel.android.auth.AuthService;
import com.ixtevel.android.auth.QQLoginManager;
import com.ixtevel.android.auth.WeChatLoginManager;
import com.ixtevel.android.auth.WeiboLoginManager;
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager;
import com.ixtevel.android.food.FoodCaptureViewModel;
import com.ixtevel.android.food.FoodLogListViewModel;
import com.ixtevel.android.food.FoodLogRepository;
import com.ixtevel.android.food.FoodRecognizeService;
import com.ixtevel.android.knowledge.ExerciseKnowledgeManager;
import com.ixtevel.android.knowledge.MuscleKnowledgeManager;
import com.ixtevel.android.location.AMapLocationManager;
import com.ixtevel.android.logging.CLSLogger;
import com.ixtevel.android.notification.RestReminderManager;
import com.ixtevel.android.profile.AvatarService;
import com.ixtevel.android.sensor.StepCounterManager;
import com.ixtevel.android.share.ShareManager;
import com.ixtevel.android.sync.ProfileSyncService;
import com.ixtevel.android.theme.ThemeManager;
import com.ixtevel.android.ui.auth.LoginViewModel;
import com.ixtevel.android.ui.dashboard.DashboardViewModel;
import com.ixtevel.android.ui.history.HistoryViewModel;
import com.ixtevel.android.ui.history.WorkoutDetailViewModel;
import com.ixtevel.android.ui.knowledge.ExerciseDetailViewModel;
import com.ixtevel.android.ui.knowledge.MuscleDetailViewModel;
import com.ixtevel.android.ui.navigation.ShareManagerViewModel;
import com.ixtevel.android.ui.settings.AccountSettingsViewModel;
import com.ixtevel.android.ui.settings.ActivityManageViewModel;
import com.ixtevel.android.ui.settings.ActivityManagementViewModel;
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel;
import com.ixtevel.android.ui.settings.ChangePhoneViewModel;
import com.ixtevel.android.ui.settings.DeleteAccountViewModel;
import com.ixtevel.android.ui.settings.FeedbackViewModel;
import com.ixtevel.android.ui.settings.RestReminderViewModel;
import com.ixtevel.android.ui.settings.SettingsViewModel;
import com.ixtevel.android.ui.settings.ThemePickerViewModel;
import com.ixtevel.android.ui.workout.ActivitySelectionViewModel;
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel;
import com.ixtevel.android.ui.workout.GenericWorkoutViewModel;
import com.ixtevel.android.ui.workout.IndoorRunViewModel;
import com.ixtevel.android.ui.workout.OutdoorRunViewModel;
import com.ixtevel.android.ui.workout.WorkoutScreenViewModel;
import com.ixtevel.android.util.DeviceIdProvider;
import com.ixtevel.android.workout.WorkoutSessionRecorder;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.data.UserPreferences;
import app.data.WorkoutSessionRepository;
import dagger.internal.Provider;

/**
 * Suppresses the warnings raised by implementing the raw Provider type and by casting the Object
 * values that the raw provider fields return.
 */
@SuppressWarnings({
    "unchecked",
            "rawtypes"
})
public final class ViewModelSwitchingProvider implements Provider {
  // Source of every service dependency. Its provider fields are read on each get(), so the
  // component's constructor must have assigned them all before any view model is requested.
  public final AppSingletonComponent component;

  // Used only by case 23, to reach the saved state handle of this scope.
  public final ViewModelComponentImpl viewModelComponent;

  // Fixed at construction; it selects the switch case and is assigned by ViewModelComponentImpl
  // from 0 to 24.
  public final int switchId;

  public ViewModelSwitchingProvider(AppSingletonComponent componentParam,
      ViewModelComponentImpl viewModelComponentParam, int switchIdParam) {
    this.component = componentParam;
    this.viewModelComponent = viewModelComponentParam;
    this.switchId = switchIdParam;
  }

  @Override
  public Object get() {
    // Each cast matches the constructor parameter it feeds and must follow the constructor's
    // parameter order. If a provider field produced a different type, the ClassCastException would
    // surface here rather than in the view model.
    switch (switchId) {
      case 0:
      // Eight dependencies are fetched in constructor order. Any that has not been requested
      // before is created by this get() call, so the first AccountSettingsViewModel can be what
      // instantiates the auth, sync, avatar and login services.
      return new AccountSettingsViewModel((AuthService) component.authServiceProvider.get(), (AuthManager) component.authManagerProvider.get(), (UserPreferences) component.userPreferencesProvider.get(), (ProfileSyncService) component.profileSyncServiceProvider.get(), (AvatarService) component.avatarServiceProvider.get(), (QQLoginManager) component.qqLoginManagerProvider.get(), (WeChatLoginManager) component.weChatLoginManagerProvider.get(), (WeiboLoginManager) component.weiboLoginManagerProvider.get());

      case 1:
      return new ActivityManageViewModel((UserPreferences) component.userPreferencesProvider.get());

      case 2:
      return new ActivityManagementViewModel((UserPreferences) component.userPreferencesProvider.get(), (ProfileSyncService) component.profileSyncServiceProvider.get(), (ThemeManager) component.themeManagerProvider.get());

      case 3:
      return new ActivitySelectionViewModel((UserPreferences) component.userPreferencesProvider.get());

      case 4:
      // The HeartRateBluetoothManager passed here is the same object that cases 6 and 7 receive,
      // because its provider is memoized in the singleton component.
      return new BluetoothDevicesViewModel((HeartRateBluetoothManager) component.heartRateBluetoothManagerProvider.get());

      case 5:
      return new ChangePhoneViewModel((AuthService) component.authServiceProvider.get());

      case 6:
      // workoutDataStoreProvider is the field that supplies the WorkoutSessionRepository, here and
      // in cases 7, 13, 14, 15, 18 and 23. All of them therefore share one repository instance.
      return new CoreWorkoutViewModel((WorkoutSessionRecorder) component.workoutSessionRecorderProvider.get(), (WorkoutSessionRepository) component.workoutDataStoreProvider.get(), (HeartRateBluetoothManager) component.heartRateBluetoothManagerProvider.get(), (UserPreferences) component.userPreferencesProvider.get(), (RestReminderManager) component.restReminderManagerProvider.get());

      case 7:
      // The Context comes straight from the application context module through the factory's
      // static method on each call, because no provider field caches it. Cases 15 and 18 obtain it
      // the same way.
      return new DashboardViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (StepCounterManager) component.stepCounterManagerProvider.get(), (WorkoutSessionRepository) component.workoutDataStoreProvider.get(), (Gson) component.gsonProvider.get(), (UserPreferences) component.userPreferencesProvider.get(), (HeartRateBluetoothManager) component.heartRateBluetoothManagerProvider.get(), (FoodLogRepository) component.foodLogRepositoryProvider.get());

      case 8:
      return new DeleteAccountViewModel((UserPreferences) component.userPreferencesProvider.get(), (AuthManager) component.authManagerProvider.get());

      case 9:
      return new ExerciseDetailViewModel((ExerciseKnowledgeManager) component.exerciseKnowledgeManagerProvider.get());

      case 10:
      return new FeedbackViewModel((CLSLogger) component.clsLoggerProvider.get());

      case 11:
      return new FoodCaptureViewModel((FoodRecognizeService) component.foodRecognizeServiceProvider.get(), (FoodLogRepository) component.foodLogRepositoryProvider.get(), (DeviceIdProvider) component.deviceIdProviderProvider.get());

      case 12:
      return new FoodLogListViewModel((FoodLogRepository) component.foodLogRepositoryProvider.get());

      case 13:
      return new GenericWorkoutViewModel((WorkoutSessionRecorder) component.workoutSessionRecorderProvider.get(), (WorkoutSessionRepository) component.workoutDataStoreProvider.get());

      case 14:
      return new HistoryViewModel((WorkoutSessionRepository) component.workoutDataStoreProvider.get());

      case 15:
      return new IndoorRunViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (WorkoutSessionRepository) component.workoutDataStoreProvider.get());

      case 16:
      return new LoginViewModel((AuthService) component.authServiceProvider.get(), (AuthManager) component.authManagerProvider.get(), (WeChatLoginManager) component.weChatLoginManagerProvider.get(), (QQLoginManager) component.qqLoginManagerProvider.get(), (WeiboLoginManager) component.weiboLoginManagerProvider.get(), (ProfileSyncService) component.profileSyncServiceProvider.get());

      case 17:
      return new MuscleDetailViewModel((MuscleKnowledgeManager) component.muscleKnowledgeManagerProvider.get());

      case 18:
      return new OutdoorRunViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (AMapLocationManager) component.aMapLocationManagerProvider.get(), (WorkoutSessionRecorder) component.workoutSessionRecorderProvider.get(), (WorkoutSessionRepository) component.workoutDataStoreProvider.get());

      case 19:
      return new RestReminderViewModel((UserPreferences) component.userPreferencesProvider.get(), (ProfileSyncService) component.profileSyncServiceProvider.get());

      case 20:
      return new SettingsViewModel((UserPreferences) component.userPreferencesProvider.get(), (AuthManager) component.authManagerProvider.get(), (ProfileSyncService) component.profileSyncServiceProvider.get(), (ThemeManager) component.themeManagerProvider.get());

      case 21:
      return new ShareManagerViewModel((ShareManager) component.shareManagerProvider.get());

      case 22:
      return new ThemePickerViewModel((ThemeManager) component.themeManagerProvider.get());

      case 23:
      // The only case that reads viewModelComponent. The handle is the one given to the builder
      // for this scope, so the view model sees that scope's saved state.
      return new WorkoutDetailViewModel((WorkoutSessionRepository) component.workoutDataStoreProvider.get(), viewModelComponent.savedStateHandle);

      case 24:
      return new WorkoutScreenViewModel((UserPreferences) component.userPreferencesProvider.get(), (ThemeManager) component.themeManagerProvider.get());

      // Any id outside 0 to 24, for example 25, throws an AssertionError carrying that id.
      default: throw new AssertionError(switchId);
    }
  }
}
