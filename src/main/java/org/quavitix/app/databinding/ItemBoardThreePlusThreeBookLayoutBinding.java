/*
 * Binds the item_board_three_plus_three_book_layout resource: a LinearLayout root with a title
 * TextView, three cover ImageViews and a second title TextView. inflate produces the tree, and
 * bind collects the five children into final public fields, so callers set titles and covers
 * through them without calling findViewById. bind either returns a complete holder or throws
 * naming the first child it could not find; it never returns a partly filled one.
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

public final class ItemBoardThreePlusThreeBookLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boardTitleView;

  @NonNull
  public final ImageView bookCoverView1;

  @NonNull
  public final ImageView bookCoverView2;

  @NonNull
  public final ImageView bookCoverView3;

  @NonNull
  public final TextView itemBoardSecondTitleView;

  private ItemBoardThreePlusThreeBookLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boardTitleView, @NonNull ImageView bookCoverView1,
      @NonNull ImageView bookCoverView2, @NonNull ImageView bookCoverView3,
      @NonNull TextView itemBoardSecondTitleView) {
    this.rootView = rootView;
    this.boardTitleView = boardTitleView;
    this.bookCoverView1 = bookCoverView1;
    this.bookCoverView2 = bookCoverView2;
    this.bookCoverView3 = bookCoverView3;
    this.itemBoardSecondTitleView = itemBoardSecondTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardThreePlusThreeBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardThreePlusThreeBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root that bind expects;
    // attaching follows only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_board_three_plus_three_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardThreePlusThreeBookLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    // Children are checked in the order title, cover 1, 2, 3, then second title; if cover 2 is
    // missing, cover 3 and the second title are not looked up at all.
    missingId: {
      id = R.id.board_title_view;
      TextView boardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (boardTitleView == null) {
        break missingId;
      }

      // The numbered ids map one-to-one and in order onto bookCoverView1 through bookCoverView3.
      id = R.id.book_cover_view_1;
      ImageView bookCoverView1 = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverView1 == null) {
        break missingId;
      }

      id = R.id.book_cover_view_2;
      ImageView bookCoverView2 = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverView2 == null) {
        break missingId;
      }

      id = R.id.book_cover_view_3;
      ImageView bookCoverView3 = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverView3 == null) {
        break missingId;
      }

      id = R.id.item_board_second_title_view;
      TextView itemBoardSecondTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardSecondTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemBoardThreePlusThreeBookLayoutBinding((LinearLayout) rootView, boardTitleView,
          bookCoverView1, bookCoverView2, bookCoverView3, itemBoardSecondTitleView);
    }
    // The message shows the name in package:id/entry form, for example ending in
    // id/book_cover_view_2 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
