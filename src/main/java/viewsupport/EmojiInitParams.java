package viewsupport;

import android.view.View;

import com.ixtevel.android.ViewBuilder;
import com.ixtevel.android.ViewComponentImpl;
import com.ixtevel.android.ViewWithFragmentBuilder;

import dagger.internal.Preconditions;

/**
 * Builds the view component, for a plain view and for a view in a fragment alike: ViewComponentImpl
 * stands for both and has no bindings.
 */
public final class EmojiInitParams implements ViewBuilder, ViewWithFragmentBuilder {
  public View view;

  public EmojiInitParams(int variant) {
  }

  @Override
  public EmojiInitParams view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewComponentImpl build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewComponentImpl();
  }
}
