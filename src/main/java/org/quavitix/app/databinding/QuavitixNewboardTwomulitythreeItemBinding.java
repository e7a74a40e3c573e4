/*
 * Turns the quavitix_newboard_twomulitythree_item layout into typed references: a frame and a text
 * view for the more action, a title, and a RecyclerView. inflate creates the tree and hands it to
 * bind, which finds the four children by ID in a fixed order. The binding is built only when every
 * child is present, and its fields are final once set.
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

/**
 * Binding for R.layout.quavitix_newboard_twomulitythree_item; the "more" frame, its text, the title
 * and the list are all required children.
 */
public final class QuavitixNewboardTwomulitythreeItemBinding implements ViewBinding {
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

  private QuavitixNewboardTwomulitythreeItemBinding(@NonNull ConstraintLayout rootView,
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
  public static QuavitixNewboardTwomulitythreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the result has no layout parameters
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardTwomulitythreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the explicit addView, so the same
    // root reaches bind in both cases.
    View root = inflater.inflate(R.layout.quavitix_newboard_twomulitythree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardTwomulitythreeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fl_look_more, newboard_recyclerView, tv_board_title, tv_look_more. If the title
    // is absent, for example, the break leaves id at tv_board_title and the last lookup is
    // skipped.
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

      return new QuavitixNewboardTwomulitythreeItemBinding((ConstraintLayout) rootView, flLookMore,
          newboardRecyclerView, tvBoardTitle, tvLookMore);
    }
    // getResourceName gives the package-qualified entry name, so the NullPointerException message
    // shows the ID's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
