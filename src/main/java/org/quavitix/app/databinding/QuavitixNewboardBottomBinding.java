/*
 * Binds a layout that has no named child views, so the binding holds only its root
 * ConstraintLayout and bind does no child lookups.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class QuavitixNewboardBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private QuavitixNewboardBottomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitix_newboard_bottom, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardBottomBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. Without this check, a null root would
    // pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ConstraintLayout, this cast throws ClassCastException.
    return new QuavitixNewboardBottomBinding((ConstraintLayout) rootView);
  }
}
