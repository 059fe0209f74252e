/*
 * Gives the activity component builder contract a local name and adds nothing.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityBuilder extends ActivityComponentBuilder {
}
