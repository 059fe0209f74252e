package builder;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ixtevel.android.ActivityBuilder;
import com.ixtevel.android.ActivityCImpl;
import com.ixtevel.android.ActivityRetainedCImpl;
import com.ixtevel.android.AppSingletonComponent;
import com.ixtevel.android.FragmentBuilder;
import com.ixtevel.android.ViewWithFragmentCImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds an activity component under a retained component; Fragments, its second form, builds the
 * fragment component under an activity component.
 */
public final class AppComponentBuilder implements ActivityBuilder {
  public final AppSingletonComponent applicationCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public Activity activity;

  public AppComponentBuilder(AppSingletonComponent applicationCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.applicationCImpl = applicationCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityCImpl(applicationCImpl, activityRetainedCImpl);
  }

  public static final class Fragments implements FragmentBuilder {
    public final AppSingletonComponent applicationCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public Fragments(AppSingletonComponent applicationCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.applicationCImpl = applicationCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new ViewWithFragmentCImpl(applicationCImpl, activityRetainedCImpl, activityCImpl);
    }
  }
}
