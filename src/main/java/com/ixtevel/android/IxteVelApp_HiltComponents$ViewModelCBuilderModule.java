/*
 * bind offers a ViewModelBuilder as the ViewModelComponentBuilder; DisableInstallInCheck skips
 * Hilt's InstallIn check.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface IxteVelApp_HiltComponents$ViewModelCBuilderModule {
  ViewModelComponentBuilder bind(ViewModelBuilder builder);
}
