/*
 * bind offers a ServiceBuilder as the ServiceComponentBuilder; DisableInstallInCheck skips Hilt's
 * InstallIn check.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface IxteVelApp_HiltComponents$ServiceCBuilderModule {
  ServiceComponentBuilder bind(ServiceBuilder builder);
}
