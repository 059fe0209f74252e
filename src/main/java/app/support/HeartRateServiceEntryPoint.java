/*
 * Empty interface that Hilt's annotations install in the service component, with
 * HeartRateBluetoothService as its originating element.
 */
package app.support;

import com.ixtevel.android.bluetooth.HeartRateBluetoothService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = HeartRateBluetoothService.class)
public interface HeartRateServiceEntryPoint {
}
