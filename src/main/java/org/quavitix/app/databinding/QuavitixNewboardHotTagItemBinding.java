/*
 * Binds a board section layout holding a title, a look-more label inside a frame, a RecyclerView,
 * a RadioGroup and the HorizontalScrollView around it. inflate inflates the layout with the parent
 * for layout params only, attaches the root when asked, and then calls bind. bind checks the six
 * children one by one and returns a binding only when every one of them is present. Otherwise it
 * throws a NullPointerException that names the first id it could not find.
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

public final class QuavitixNewboardHotTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLookMore;

  @NonNull
  public final RecyclerView newboardRecyclerView;

  /**
   * findChildViewById is generic, so a view of another type under this id fails with
   * ClassCastException at this assignment rather than returning null. This rule holds for every
   * typed lookup in bind.
   */
  @NonNull
  public final RadioGroup tagRecycleview;

  /**
   * Stored separately from the RadioGroup, so scroll position and group contents are reached
   * through different fields.
   */
  @NonNull
  public final HorizontalScrollView tagScollView;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvLookMore;

  private QuavitixNewboardHotTagItemBinding(@NonNull ConstraintLayout rootView,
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
  public static QuavitixNewboardHotTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardHotTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root correct layout params without attaching it.
    View root = inflater.inflate(R.layout.quavitix_newboard_hot_tag_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardHotTagItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The labeled block lets every failed lookup share one throw path. Each missing id breaks out
    // with id already set to the lookup that failed.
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

      // For example, if tagRecycleview is missing, tagScollView, tv_board_title and tv_look_more
      // are never looked up, and only tagRecycleview is reported.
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

      // The root cast happens only after all six lookups succeed. A non-ConstraintLayout root
      // fails here with ClassCastException.
      return new QuavitixNewboardHotTagItemBinding((ConstraintLayout) rootView, flLookMore,
          newboardRecyclerView, tagRecycleview, tagScollView, tvBoardTitle, tvLookMore);
    }
    // id holds the failed lookup here, because every break leaves it set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
