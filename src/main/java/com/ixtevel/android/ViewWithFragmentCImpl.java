/*
 * Component for views inside fragments that keeps only the activity component. View-model factory
 * requests go straight to that activity, so they share its key map, and its builder method returns
 * a new EmojiInitParams built with 6.
 */
package com.ixtevel.android;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentCImpl extends FragmentComponentBase {
  public final ActivityCImpl activityCImpl;

  public ViewWithFragmentCImpl(AppSingletonComponent applicationCImpl,
      ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
    this.activityCImpl = activityCImpl;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new viewsupport.EmojiInitParams(6);
  }
}
