package builders;

import com.ixtevel.android.ActivityRetainedBuilder;
import com.ixtevel.android.ActivityRetainedCImpl;
import com.ixtevel.android.AppSingletonComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the retained component that AppSingletonComponent.retainedComponentBuilder hands out.
 */
public final class ActivityRetainedBuilderImpl implements ActivityRetainedBuilder {
  public AppSingletonComponent component;

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new ActivityRetainedCImpl(component);
  }
}
