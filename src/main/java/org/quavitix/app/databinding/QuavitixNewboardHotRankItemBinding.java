/*
 * Holds typed references to a board section's title, two look-more views, a SegmentView and a
 * RecyclerView found in one inflated layout. inflate builds the view tree and passes its root to
 * bind. bind resolves the five children in declaration order and either returns a fully filled
 * instance or throws naming the first missing id. The fields are final, so the views found at bind
 * time stay with the binding for its whole life.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.SegmentView;

public final class QuavitixNewboardHotRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView flLookMore;

  @NonNull
  public final RecyclerView newboardRecyclerView;

  @NonNull
  public final SegmentView segmentview;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvLookMore;

  private QuavitixNewboardHotRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView flLookMore, @NonNull RecyclerView newboardRecyclerView,
      @NonNull SegmentView segmentview, @NonNull TextView tvBoardTitle,
      @NonNull TextView tvLookMore) {
    this.rootView = rootView;
    this.flLookMore = flLookMore;
    this.newboardRecyclerView = newboardRecyclerView;
    this.segmentview = segmentview;
    this.tvBoardTitle = tvBoardTitle;
    this.tvLookMore = tvLookMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardHotRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardHotRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. The root is attached only in the next step,
    // never by the inflater.
    View root = inflater.inflate(R.layout.quavitix_newboard_hot_rank_item, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardHotRankItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // For example, if fl_look_more and newboard_recyclerView resolve but segmentview does not, id
    // holds R.id.segmentview when the break happens, and the message names it.
    missingId: {
      id = R.id.fl_look_more;
      AppCompatTextView flLookMore = ViewBindings.findChildViewById(rootView, id);
      if (flLookMore == null) {
        break missingId;
      }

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

      // Here the root cast comes after all lookups. A missing child is therefore reported before a
      // wrong root type causes a ClassCastException.
      return new QuavitixNewboardHotRankItemBinding((ConstraintLayout) rootView, flLookMore,
          newboardRecyclerView, segmentview, tvBoardTitle, tvLookMore);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id's name
    // and not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
