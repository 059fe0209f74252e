/*
 * Local name for the view component builder, adding no methods.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public interface ViewBuilder extends ViewComponentBuilder {
}
