/*
 * bind offers an ActivityRetainedBuilder as the ActivityRetainedComponentBuilder;
 * DisableInstallInCheck skips Hilt's InstallIn check.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface IxteVelApp_HiltComponents$ActivityRetainedCBuilderModule {
  ActivityRetainedComponentBuilder bind(ActivityRetainedBuilder builder);
}
