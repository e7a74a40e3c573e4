/*
 * Gives typed access to the dark title bar layout, whose root view is itself a Toolbar. The
 * inflate overloads pass the inflated root to bind, which only checks and casts it.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class BaseClubsViewTitleBarDarkBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private BaseClubsViewTitleBarDarkBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseClubsViewTitleBarDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseClubsViewTitleBarDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but adding is manual, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_clubs_view_title_bar_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseClubsViewTitleBarDarkBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException reading rootView. A root of any other type than
    // Toolbar throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed, since toolbar is the same object that getRoot returns.
    Toolbar toolbar = (Toolbar) rootView;

    return new BaseClubsViewTitleBarDarkBinding((Toolbar) rootView, toolbar);
  }
}
