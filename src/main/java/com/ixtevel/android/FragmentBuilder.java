/*
 * Local name for the fragment component builder, declaring no methods.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentBuilder extends FragmentComponentBuilder {
}
