/*
 * Wraps a quavitix_item_search_history item whose root is a SearchHistoryLayout. The root is
 * exposed both through getRoot and as itemSearchHistoryView, and both references point at the same
 * object. Nothing is looked up by id, so bind only checks for null and casts.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHistoryLayout;

public final class QuavitixItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final SearchHistoryLayout rootView;

  @NonNull
  public final SearchHistoryLayout itemSearchHistoryView;

  private QuavitixItemSearchHistoryBinding(@NonNull SearchHistoryLayout rootView,
      @NonNull SearchHistoryLayout itemSearchHistoryView) {
    this.rootView = rootView;
    this.itemSearchHistoryView = itemSearchHistoryView;
  }

  @Override
  @NonNull
  public SearchHistoryLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item root; attachToParent true calls addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the item view; this cast throws ClassCastException if the layout root is
    // any other type.
    SearchHistoryLayout itemSearchHistoryView = (SearchHistoryLayout) rootView;

    return new QuavitixItemSearchHistoryBinding((SearchHistoryLayout) rootView,
        itemSearchHistoryView);
  }
}
