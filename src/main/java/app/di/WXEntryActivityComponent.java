/*
 * Empty interface that Hilt's annotations tie to WXEntryActivity and install in the activity
 * component; ActivityInjector casts generated components to it.
 */
package app.di;

import com.ixtevel.android.wxapi.WXEntryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = WXEntryActivity.class)
public interface WXEntryActivityComponent {
}
