/*
 * Binds a layout whose ConstraintLayout root holds a FrameLayout, a RecyclerView, a SegmentView
 * and two TextViews. inflate produces the root and passes it to bind, which runs five lookups in a
 * fixed order and builds the instance only when all succeed. Otherwise bind throws a
 * NullPointerException carrying the name of the first absent id.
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
import org.dalsano.core.app.widget.SegmentView;

/**
 * Holds the views of quavitix_newboard_through_hot_rank_item; unlike the book items, every field
 * here comes from a child lookup and none aliases the root.
 */
public final class QuavitixNewboardThroughHotRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLookMore;

  @NonNull
  public final RecyclerView newboardRecyclerView;

  @NonNull
  public final SegmentView segmentview;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvLookMore;

  /**
   * The constructor is private, so bind is the only path to an instance, and every argument has
   * already been checked as non-null.
   */
  private QuavitixNewboardThroughHotRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLookMore, @NonNull RecyclerView newboardRecyclerView,
      @NonNull SegmentView segmentview, @NonNull TextView tvBoardTitle,
      @NonNull TextView tvLookMore) {
    this.rootView = rootView;
    this.flLookMore = flLookMore;
    this.newboardRecyclerView = newboardRecyclerView;
    this.segmentview = segmentview;
    this.tvBoardTitle = tvBoardTitle;
    this.tvLookMore = tvLookMore;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardThroughHotRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardThroughHotRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root rather than the parent, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.quavitix_newboard_through_hot_rank_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardThroughHotRankItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_look_more;
      FrameLayout flLookMore = ViewBindings.findChildViewById(rootView, id);
      if (flLookMore == null) {
        break missingId;
      }

      // This id is newboard_recyclerView, which is distinct from the newboard_recycler_view id
      // that the competitive tab binding looks up.
      id = R.id.newboard_recyclerView;
      RecyclerView newboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.segmentview;
      SegmentView segmentview = ViewBindings.findChildViewById(rootView, id);
      if (segmentview == null) {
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

      // The root is cast only here, after all five lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new QuavitixNewboardThroughHotRankItemBinding((ConstraintLayout) rootView, flLookMore,
          newboardRecyclerView, segmentview, tvBoardTitle, tvLookMore);
    }
    // For example, a root missing both segmentview and tv_look_more reports segmentview, the
    // earlier of the two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
