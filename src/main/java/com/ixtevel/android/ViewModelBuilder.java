/*
 * Local name for the view model component builder, declaring nothing more.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface ViewModelBuilder extends ViewModelComponentBuilder {
}
