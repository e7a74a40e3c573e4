/*
 * Wraps an inflated quavitix_newboard_topimgtag tree and exposes its three LinearLayout children
 * as final fields. Both inflate overloads end in bind. bind looks each container up by ID under
 * the root and builds the binding only once all three are found. Callers either inflate a fresh
 * tree or pass an already inflated root straight to bind.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Holds the views of R.layout.quavitix_newboard_topimgtag; all three containers are required, so a
 * layout without any of them fails in bind rather than giving a null field.
 */
public final class QuavitixNewboardTopimgtagBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the view it is given to ConstraintLayout, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContainer1;

  @NonNull
  public final LinearLayout linearContainer2;

  @NonNull
  public final LinearLayout linearContainer3;

  private QuavitixNewboardTopimgtagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer1, @NonNull LinearLayout linearContainer2,
      @NonNull LinearLayout linearContainer3) {
    this.rootView = rootView;
    this.linearContainer1 = linearContainer1;
    this.linearContainer2 = linearContainer2;
    this.linearContainer3 = linearContainer3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardTopimgtagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent for layout parameters and without attaching, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardTopimgtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout parameters without
    // adding the view. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.quavitix_newboard_topimgtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardTopimgtagBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID. The
    // message below therefore names the first absent container in the order 1, 2, 3.
    missingId: {
      id = R.id.linear_container1;
      LinearLayout linearContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer1 == null) {
        break missingId;
      }

      id = R.id.linear_container2;
      LinearLayout linearContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer2 == null) {
        break missingId;
      }

      id = R.id.linear_container3;
      LinearLayout linearContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer3 == null) {
        break missingId;
      }

      return new QuavitixNewboardTopimgtagBinding((ConstraintLayout) rootView, linearContainer1,
          linearContainer2, linearContainer3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
