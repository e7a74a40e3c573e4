/*
 * Exposes the views of the quavitix_newboard_through_oneaddthree_item layout, including a nested
 * QuavitixNewboardThroughSinglelineBookItemBinding for the relative_books child. bind finds the
 * children by id in a fixed order and binds relative_books with the nested class's own bind. It
 * then passes everything to the private constructor; both inflate overloads end in bind.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class QuavitixNewboardThroughOneaddthreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLookMore;

  @NonNull
  public final LinearLayout lineaerThreebookLayout;

  /**
   * Wraps the relative_books view; its root and children are reached through this nested binding
   * rather than as plain views of this class.
   */
  @NonNull
  public final QuavitixNewboardThroughSinglelineBookItemBinding relativeBooks;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvLookMore;

  private QuavitixNewboardThroughOneaddthreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLookMore, @NonNull LinearLayout lineaerThreebookLayout,
      @NonNull QuavitixNewboardThroughSinglelineBookItemBinding relativeBooks,
      @NonNull TextView tvBoardTitle, @NonNull TextView tvLookMore) {
    this.rootView = rootView;
    this.flLookMore = flLookMore;
    this.lineaerThreebookLayout = lineaerThreebookLayout;
    this.relativeBooks = relativeBooks;
    this.tvBoardTitle = tvBoardTitle;
    this.tvLookMore = tvLookMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardThroughOneaddthreeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardThroughOneaddthreeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than parent. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.quavitix_newboard_through_oneaddthree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardThroughOneaddthreeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // id is assigned before each lookup, so a break jumps past the return carrying the id of the
    // first missing view.
    missingId: {
      id = R.id.fl_look_more;
      FrameLayout flLookMore = ViewBindings.findChildViewById(rootView, id);
      if (flLookMore == null) {
        break missingId;
      }

      id = R.id.lineaer_threebook_layout;
      LinearLayout lineaerThreebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineaerThreebookLayout == null) {
        break missingId;
      }

      id = R.id.relative_books;
      // Found as a plain View because its type only matters to the nested bind below.
      View relativeBooks = ViewBindings.findChildViewById(rootView, id);
      if (relativeBooks == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and casts relative_books to ConstraintLayout. If a
      // required child of relative_books is missing, it throws its own NullPointerException naming
      // that child, before tv_board_title and tv_look_more are checked here.
      QuavitixNewboardThroughSinglelineBookItemBinding binding__relativeBooks = QuavitixNewboardThroughSinglelineBookItemBinding.bind(relativeBooks);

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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new QuavitixNewboardThroughOneaddthreeItemBinding((ConstraintLayout) rootView,
          flLookMore, lineaerThreebookLayout, binding__relativeBooks, tvBoardTitle, tvLookMore);
    }
    // The message carries the full resource name, for example the package name followed by
    // :id/lineaer_threebook_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
