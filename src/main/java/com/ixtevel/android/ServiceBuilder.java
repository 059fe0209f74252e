/*
 * Local name for the service component builder, declaring no methods.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface ServiceBuilder extends ServiceComponentBuilder {
}
