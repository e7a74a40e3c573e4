/*
 * Holds the hot-board item layout, whose root view is itself the SearchBoardLayout exposed as
 * searchHotBoard. Both inflate overloads inflate the layout and end in bind, which also accepts a
 * view inflated elsewhere.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.SearchBoardLayout;

public final class QuavitixItemSearchHotBoardLayoutBinding implements ViewBinding {

  @NonNull
  private final SearchBoardLayout rootView;

  @NonNull
  public final SearchBoardLayout searchHotBoard;

  private QuavitixItemSearchHotBoardLayoutBinding(@NonNull SearchBoardLayout rootView,
      @NonNull SearchBoardLayout searchHotBoard) {
    this.rootView = rootView;
    this.searchHotBoard = searchHotBoard;
  }

  @Override
  @NonNull
  public SearchBoardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchHotBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the view detached, with no parent supplying its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchHotBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than parent, so bind gets the
    // right view; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.quavitix_item_search_hot_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchHotBoardLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here, and a root of another type fails at this cast with
    // ClassCastException.
    SearchBoardLayout searchHotBoard = (SearchBoardLayout) rootView;

    return new QuavitixItemSearchHotBoardLayoutBinding((SearchBoardLayout) rootView, searchHotBoard);
  }
}
