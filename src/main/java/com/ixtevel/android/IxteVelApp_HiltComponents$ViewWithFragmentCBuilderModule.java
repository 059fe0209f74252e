/*
 * bind offers a ViewWithFragmentBuilder as the ViewWithFragmentComponentBuilder;
 * DisableInstallInCheck skips Hilt's InstallIn check.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface IxteVelApp_HiltComponents$ViewWithFragmentCBuilderModule {
  ViewWithFragmentComponentBuilder bind(ViewWithFragmentBuilder builder);
}
