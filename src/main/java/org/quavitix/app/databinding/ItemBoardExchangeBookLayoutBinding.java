/*
 * Wraps the item_board_exchange_book_layout resource, a RelativeLayout holding one cover ImageView
 * and six TextViews, in a holder with one final field per child. inflate builds and optionally
 * attaches the tree, then bind finds each child below the root in a fixed order and constructs the
 * holder only once all seven are present. Callers then fill the views through the public fields
 * without further lookups, and getRoot gives the RelativeLayout to place in a container.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ItemBoardExchangeBookLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final TextView itemAuthorTv;

  @NonNull
  public final ImageView itemCoverIv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView searchResultReadCountView;

  @NonNull
  public final TextView searchResultTypeView;

  @NonNull
  public final TextView searchResultWordsView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemBoardExchangeBookLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryView, @NonNull TextView itemAuthorTv, @NonNull ImageView itemCoverIv,
      @NonNull TextView itemTitleTv, @NonNull TextView searchResultReadCountView,
      @NonNull TextView searchResultTypeView, @NonNull TextView searchResultWordsView) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.itemAuthorTv = itemAuthorTv;
    this.itemCoverIv = itemCoverIv;
    this.itemTitleTv = itemTitleTv;
    this.searchResultReadCountView = searchResultReadCountView;
    this.searchResultTypeView = searchResultTypeView;
    this.searchResultWordsView = searchResultWordsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardExchangeBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardExchangeBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; because attaching happens afterwards,
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_board_exchange_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardExchangeBookLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    // Lookups run from category_view through search_result_words_view; the first absent one ends
    // the block, so if item_cover_iv and item_title_tv are both missing only item_cover_iv is
    // named.
    missingId: {
      id = R.id.category_view;
      TextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.item_author_tv;
      TextView itemAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthorTv == null) {
        break missingId;
      }

      id = R.id.item_cover_iv;
      // The generic lookup is typed by this assignment, so a view with this id that is not an
      // ImageView fails with ClassCastException instead of breaking out.
      ImageView itemCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCoverIv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.search_result_read_count_view;
      TextView searchResultReadCountView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultReadCountView == null) {
        break missingId;
      }

      id = R.id.search_result_type_view;
      TextView searchResultTypeView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTypeView == null) {
        break missingId;
      }

      id = R.id.search_result_words_view;
      TextView searchResultWordsView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultWordsView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new ItemBoardExchangeBookLayoutBinding((RelativeLayout) rootView, categoryView,
          itemAuthorTv, itemCoverIv, itemTitleTv, searchResultReadCountView,
          searchResultTypeView, searchResultWordsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
