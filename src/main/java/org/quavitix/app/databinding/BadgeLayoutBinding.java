/*
 * Wraps the badge layout, which consists of a single TextView. bind checks for null, casts the
 * root to TextView and stores it as both rootView and badgeLayout, so either field reaches the
 * same view.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class BadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView badgeLayout;

  private BadgeLayoutBinding(@NonNull TextView rootView, @NonNull TextView badgeLayout) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_layout, parent, false);
    // A true attachToParent requires a non-null parent; the inflate call above only borrows parent
    // for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView badgeLayout = (TextView) rootView;

    return new BadgeLayoutBinding((TextView) rootView, badgeLayout);
  }
}
