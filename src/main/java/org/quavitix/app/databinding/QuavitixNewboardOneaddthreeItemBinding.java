/*
 * Binds a board section that combines a title, a look-more label, a LinearLayout and an included
 * book-row layout, which has its own binding. inflate inflates the layout, attaches it only on
 * request, and passes the root to bind. bind finds each child in order. For the include, it finds
 * the view and then hands it to QuavitixNewboardSinglelineBookItemBinding.bind, so relativeBooks
 * gives typed access to the nested layout's views through that object. A missing id here stops
 * bind with an exception that names it.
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

public final class QuavitixNewboardOneaddthreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLookMore;

  @NonNull
  public final LinearLayout lineaerThreebookLayout;

  /**
   * This field is a nested binding, not a view, built from the view found under relative_books.
   * Its own fields reach into that included layout.
   */
  @NonNull
  public final QuavitixNewboardSinglelineBookItemBinding relativeBooks;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvLookMore;

  private QuavitixNewboardOneaddthreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLookMore, @NonNull LinearLayout lineaerThreebookLayout,
      @NonNull QuavitixNewboardSinglelineBookItemBinding relativeBooks,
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
  public static QuavitixNewboardOneaddthreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardOneaddthreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. false keeps the inflater from attaching it.
    View root = inflater.inflate(R.layout.quavitix_newboard_oneaddthree_item, parent, false);
    // If this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardOneaddthreeItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id tracks the lookup in progress. For example, if lineaer_threebook_layout is missing, the
    // break leaves id set to it, and the message names that id.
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
      // The view is looked up as a plain View, because typed access comes from the nested binding.
      // A null here is reported as relative_books.
      View relativeBooks = ViewBindings.findChildViewById(rootView, id);
      if (relativeBooks == null) {
        break missingId;
      }
      // This call runs before tv_board_title and tv_look_more are looked up, so anything it throws
      // comes ahead of checks on those two ids.
      QuavitixNewboardSinglelineBookItemBinding binding_relativeBooks = QuavitixNewboardSinglelineBookItemBinding.bind(relativeBooks);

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

      // The root is cast only after every lookup and the nested bind have succeeded. A
      // non-ConstraintLayout root throws ClassCastException here.
      return new QuavitixNewboardOneaddthreeItemBinding((ConstraintLayout) rootView, flLookMore,
          lineaerThreebookLayout, binding_relativeBooks, tvBoardTitle, tvLookMore);
    }
    // The resource name of the failed id is used instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
