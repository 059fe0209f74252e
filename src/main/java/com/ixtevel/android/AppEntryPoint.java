package com.ixtevel.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no methods. It is tied to IxteVelApp and installed in the singleton component.
 */
@OriginatingElement(
    topLevelClass = IxteVelApp.class
)
@InstallIn(
    value = SingletonComponent.class
)
@GeneratedEntryPoint
public interface AppEntryPoint {
}
