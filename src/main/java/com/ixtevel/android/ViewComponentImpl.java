/*
 * Concrete view component with no bindings; one empty class serves both plain and fragment-bound
 * views.
 */
package com.ixtevel.android;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements ViewComponent, GeneratedComponent, ViewWithFragmentComponent {}
