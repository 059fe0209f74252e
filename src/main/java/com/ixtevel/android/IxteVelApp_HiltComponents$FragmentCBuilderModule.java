/*
 * bind offers a FragmentBuilder as the FragmentComponentBuilder; DisableInstallInCheck skips
 * Hilt's InstallIn check.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface IxteVelApp_HiltComponents$FragmentCBuilderModule {
  FragmentComponentBuilder bind(FragmentBuilder builder);
}
