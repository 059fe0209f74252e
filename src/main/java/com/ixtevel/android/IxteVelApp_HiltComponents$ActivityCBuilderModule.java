/*
 * bind offers an ActivityBuilder as the ActivityComponentBuilder; DisableInstallInCheck skips
 * Hilt's InstallIn check.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface IxteVelApp_HiltComponents$ActivityCBuilderModule {
  ActivityComponentBuilder bind(ActivityBuilder builder);
}
