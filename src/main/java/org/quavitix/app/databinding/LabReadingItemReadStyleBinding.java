/*
 * Wraps a layout consisting of a single XCircleImageView, with no children to look up. bind casts
 * the given view and stores it twice, as the root and as ivStyle, so both refer to one object.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.XCircleImageView;

public final class LabReadingItemReadStyleBinding implements ViewBinding {
  @NonNull
  private final XCircleImageView rootView;

  @NonNull
  public final XCircleImageView ivStyle;

  private LabReadingItemReadStyleBinding(@NonNull XCircleImageView rootView,
      @NonNull XCircleImageView ivStyle) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
  }

  @Override
  @NonNull
  public XCircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingItemReadStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingItemReadStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lab_reading_item_read_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingItemReadStyleBinding bind(@NonNull View rootView) {
    // With no lookups there is no ID to report. A null root is rejected here with a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    XCircleImageView ivStyle = (XCircleImageView) rootView;

    return new LabReadingItemReadStyleBinding((XCircleImageView) rootView, ivStyle);
  }
}
