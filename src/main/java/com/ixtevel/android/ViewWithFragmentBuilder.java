/*
 * Local name for the builder of fragment-bound views, declaring nothing more.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public interface ViewWithFragmentBuilder extends ViewWithFragmentComponentBuilder {
}
