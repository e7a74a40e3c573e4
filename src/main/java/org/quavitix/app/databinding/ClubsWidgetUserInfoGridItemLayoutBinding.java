/*
 * Holds typed references to the views of the clubs_widget_user_info_grid_item_layout layout, whose
 * ConstraintLayout root also serves as the item root. The inflate overloads end in bind, which
 * casts the root, looks up the cover image and title by ID, and builds the instance through the
 * private constructor, so every field is non-null once a binding exists.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ClubsWidgetUserInfoGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one cast of the
   * passed-in view.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivGridCover;

  @NonNull
  public final TextView tvGridTitle;

  private ClubsWidgetUserInfoGridItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivGridCover,
      @NonNull TextView tvGridTitle) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivGridCover = ivGridCover;
    this.tvGridTitle = tvGridTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubsWidgetUserInfoGridItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubsWidgetUserInfoGridItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent only supplies
    // layout params here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.clubs_widget_user_info_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubsWidgetUserInfoGridItemLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the item root; the other children are looked up and the
    // first missing one is reported by its ID.
    ConstraintLayout itemRoot = (ConstraintLayout) rootView;

    int id;
    // iv_grid_cover is searched before tv_grid_title. If the cover is missing, the break skips the
    // title lookup, and id leaves iv_grid_cover as the name in the exception.
    missingId: {
      id = R.id.iv_grid_cover;
      ImageView ivGridCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGridCover == null) {
        break missingId;
      }

      id = R.id.tv_grid_title;
      TextView tvGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGridTitle == null) {
        break missingId;
      }

      return new ClubsWidgetUserInfoGridItemLayoutBinding((ConstraintLayout) rootView, itemRoot,
          ivGridCover, tvGridTitle);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
