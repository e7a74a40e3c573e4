/*
 * Provides typed fields for the quavitix_newboard_through_twomulitythree_item layout: a
 * ConstraintLayout root holding a FrameLayout, a RecyclerView and two TextViews. Both inflate
 * overloads end in bind, which finds the four children by id and passes them with the root to the
 * private constructor. As a result, every instance has all fields set.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class QuavitixNewboardThroughTwomulitythreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLookMore;

  @NonNull
  public final RecyclerView newboardRecyclerView;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvLookMore;

  private QuavitixNewboardThroughTwomulitythreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLookMore, @NonNull RecyclerView newboardRecyclerView,
      @NonNull TextView tvBoardTitle, @NonNull TextView tvLookMore) {
    this.rootView = rootView;
    this.flLookMore = flLookMore;
    this.newboardRecyclerView = newboardRecyclerView;
    this.tvBoardTitle = tvBoardTitle;
    this.tvLookMore = tvLookMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardThroughTwomulitythreeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardThroughTwomulitythreeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root rather than parent; parent only lends
    // layout parameters. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.quavitix_newboard_through_twomulitythree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardThroughTwomulitythreeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Each id is stored before its lookup, so a break skips the return and keeps the id of the
    // first view not found.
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new QuavitixNewboardThroughTwomulitythreeItemBinding((ConstraintLayout) rootView,
          flLookMore, newboardRecyclerView, tvBoardTitle, tvLookMore);
    }
    // For example, a missing RecyclerView is reported as the package name followed by
    // :id/newboard_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
