/*
 * Binds the hot-word tag item, a layout whose root is itself the SearchHotWordLayout exposed as
 * searchHotWord. Inflation and binding share one path: each inflate overload ends in bind, and
 * bind alone can wrap a view inflated elsewhere.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHotWordLayout;

public final class QuavitixItemSearchHotWordTagLayoutBinding implements ViewBinding {

  @NonNull
  private final SearchHotWordLayout rootView;

  @NonNull
  public final SearchHotWordLayout searchHotWord;

  private QuavitixItemSearchHotWordTagLayoutBinding(@NonNull SearchHotWordLayout rootView,
      @NonNull SearchHotWordLayout searchHotWord) {
    this.rootView = rootView;
    // Both fields point at the same view object, since bind passes the root for each.
    this.searchHotWord = searchHotWord;
  }

  @Override
  @NonNull
  public SearchHotWordLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchHotWordTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchHotWordTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root instead of parent; parent, when
    // given, only shapes layout parameters until addView attaches the view.
    View root = inflater.inflate(R.layout.quavitix_item_search_hot_word_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchHotWordTagLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null view is rejected at once, before any cast is tried.
      throw new NullPointerException("rootView");
    }

    SearchHotWordLayout searchHotWord = (SearchHotWordLayout) rootView;

    return new QuavitixItemSearchHotWordTagLayoutBinding((SearchHotWordLayout) rootView, searchHotWord);
  }
}
