/*
 * Binds the click-action config dialog layout: a LinearLayout root, a close icon with its close
 * container, and nine TextViews named by top, middle and bottom rows and left, center and right
 * columns. inflate builds the tree, and bind looks up eleven required children in order. bind
 * builds the immutable binding only when all are present and otherwise throws a
 * NullPointerException naming the first missing id. The root is stored twice, privately for
 * getRoot and publicly as rootView.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class LabReadingDialogClickActionConfigBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the trailing underscore keeps it apart from the public
   * rootView field, and bind gives both the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Not a child lookup: bind fills this with the root itself, so it and getRoot() refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomCenter;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvMiddleCenter;

  @NonNull
  public final TextView tvMiddleLeft;

  @NonNull
  public final TextView tvMiddleRight;

  @NonNull
  public final TextView tvTopCenter;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopRight;

  /**
   * Three parameters share the LinearLayout type: rootView_, llClose and rootView. The compiler
   * cannot catch them being passed out of order, so the call in bind must follow this signature
   * exactly.
   */
  private LabReadingDialogClickActionConfigBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView ivClose, @NonNull LinearLayout llClose, @NonNull LinearLayout rootView,
      @NonNull TextView tvBottomCenter, @NonNull TextView tvBottomLeft,
      @NonNull TextView tvBottomRight, @NonNull TextView tvMiddleCenter,
      @NonNull TextView tvMiddleLeft, @NonNull TextView tvMiddleRight,
      @NonNull TextView tvTopCenter, @NonNull TextView tvTopLeft, @NonNull TextView tvTopRight) {
    this.rootView_ = rootView_;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.rootView = rootView;
    this.tvBottomCenter = tvBottomCenter;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvMiddleCenter = tvMiddleCenter;
    this.tvMiddleLeft = tvMiddleLeft;
    this.tvMiddleRight = tvMiddleRight;
    this.tvTopCenter = tvTopCenter;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LabReadingDialogClickActionConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogClickActionConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call, so the root is added only by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.lab_reading_dialog_click_action_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingDialogClickActionConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run iv_close, then ll_close, then the nine text views from the bottom row to the top
    // row; the first null breaks out with id left at that resource. For example, with every view
    // present except tv_middle_left, the message names tv_middle_left and the top-row lookups are
    // skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException only after iv_close and ll_close were found, and before any text
      // view is searched.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_bottom_center;
      TextView tvBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCenter == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left;
      TextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_middle_center;
      TextView tvMiddleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleCenter == null) {
        break missingId;
      }

      id = R.id.tv_middle_left;
      TextView tvMiddleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleLeft == null) {
        break missingId;
      }

      id = R.id.tv_middle_right;
      TextView tvMiddleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleRight == null) {
        break missingId;
      }

      id = R.id.tv_top_center;
      TextView tvTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCenter == null) {
        break missingId;
      }

      id = R.id.tv_top_left;
      TextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // Passes the root twice, once cast for rootView_ and once as the local rootView_ for the
      // public rootView field, so both fields point to the same view.
      return new LabReadingDialogClickActionConfigBinding((LinearLayout) rootView, ivClose, llClose,
          rootView_, tvBottomCenter, tvBottomLeft, tvBottomRight, tvMiddleCenter, tvMiddleLeft,
          tvMiddleRight, tvTopCenter, tvTopLeft, tvTopRight);
    }
    // Reached only through a break; getResourceName gives the full name of the id that failed, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
