/*
 * Wraps a layout whose root is a single RadioButton with no child views. bind therefore only
 * checks for null and casts, while inflate creates the button and optionally adds it to a parent.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class QuavitixSegmentViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private QuavitixSegmentViewLayoutBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixSegmentViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixSegmentViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitix_segment_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixSegmentViewLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a binding with a null root could
    // be built; the check enforces the @NonNull contract at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuavitixSegmentViewLayoutBinding((RadioButton) rootView);
  }
}
