/*
 * Declares no methods; InstallIn places it in the activity component, and OriginatingElement names
 * MainActivity as its source class.
 */
package com.ixtevel.android;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
public interface MainActivityGeneratedInjector {
}
