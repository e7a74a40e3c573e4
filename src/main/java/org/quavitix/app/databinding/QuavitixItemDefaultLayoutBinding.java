/*
 * Wraps the quavitix_item_default_layout root, a RelativeLayout with no child views exposed, so
 * inflate and bind only create the view, check and cast it, then store it for getRoot.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class QuavitixItemDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private QuavitixItemDefaultLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent only supplying LayoutParams; the addView below
    // attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemDefaultLayoutBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so the only failures are a null root, reported with the message
    // rootView, and a ClassCastException when the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuavitixItemDefaultLayoutBinding((RelativeLayout) rootView);
  }
}
