/*
 * Gives typed access to the views of the quavitix_newboard_through_hot_tag_item layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which finds six child views by id and
 * passes them with the root to the private constructor. Because bind is the one caller of that
 * constructor, each instance has every field set. Callers either inflate a fresh layout or bind a
 * root they already hold, then reach the children through the public fields and the root through
 * getRoot.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class QuavitixNewboardThroughHotTagItemBinding implements ViewBinding {
  /**
   * Same object bind received, kept as the ConstraintLayout it was cast to; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLookMore;

  @NonNull
  public final RecyclerView newboardRecyclerView;

  @NonNull
  public final RadioGroup tagRecycleview;

  @NonNull
  public final HorizontalScrollView tagScollView;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvLookMore;

  private QuavitixNewboardThroughHotTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLookMore, @NonNull RecyclerView newboardRecyclerView,
      @NonNull RadioGroup tagRecycleview, @NonNull HorizontalScrollView tagScollView,
      @NonNull TextView tvBoardTitle, @NonNull TextView tvLookMore) {
    this.rootView = rootView;
    this.flLookMore = flLookMore;
    this.newboardRecyclerView = newboardRecyclerView;
    this.tagRecycleview = tagRecycleview;
    this.tagScollView = tagScollView;
    this.tvBoardTitle = tvBoardTitle;
    this.tvLookMore = tvLookMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardThroughHotTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardThroughHotTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.quavitix_newboard_through_hot_tag_item, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardThroughHotTagItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id and skips
    // the return; the first null ends the search, and later views are not checked.
    missingId: {
      id = R.id.fl_look_more;
      FrameLayout flLookMore = ViewBindings.findChildViewById(rootView, id);
      if (flLookMore == null) {
        break missingId;
      }

      id = R.id.newboard_recyclerView;
      RecyclerView newboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagRecycleview;
      RadioGroup tagRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycleview == null) {
        break missingId;
      }

      id = R.id.tagScollView;
      HorizontalScrollView tagScollView = ViewBindings.findChildViewById(rootView, id);
      if (tagScollView == null) {
        break missingId;
      }

      id = R.id.tv_board_title;
      TextView tvBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTitle == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new QuavitixNewboardThroughHotTagItemBinding((ConstraintLayout) rootView, flLookMore,
          newboardRecyclerView, tagRecycleview, tagScollView, tvBoardTitle, tvLookMore);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing tagScollView
    // is reported with :id/tagScollView after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
