/*
 * Gives typed access to an inflated item_hot_label_line_layout whose root is itself the
 * LinearLayout exposed as llLabelLineView. Both inflate overloads end in bind, which wraps the
 * root view.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class ItemHotLabelLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLabelLineView;

  private ItemHotLabelLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLabelLineView) {
    this.rootView = rootView;
    // Both fields hold the same object, because bind passes the root for each.
    this.llLabelLineView = llLabelLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLabelLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLabelLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind can cast it.
    View root = inflater.inflate(R.layout.item_hot_label_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLabelLineLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout llLabelLineView = (LinearLayout) rootView;

    return new ItemHotLabelLineLayoutBinding((LinearLayout) rootView, llLabelLineView);
  }
}
