/*
 * Local name for the activity-retained component builder, with no extra methods.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
}
