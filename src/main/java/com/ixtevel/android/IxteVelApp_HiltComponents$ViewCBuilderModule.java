/*
 * bind offers a ViewBuilder as the ViewComponentBuilder; DisableInstallInCheck skips Hilt's
 * InstallIn check.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface IxteVelApp_HiltComponents$ViewCBuilderModule {
  ViewComponentBuilder bind(ViewBuilder builder);
}
