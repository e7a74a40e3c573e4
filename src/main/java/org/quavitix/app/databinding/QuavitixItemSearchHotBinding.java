/*
 * Gives typed access to the SearchHotWords view inside a quavitix_item_search_hot item. Either
 * inflate overload builds the tree from R.layout and hands its root to bind. bind finds the child
 * by id and either builds the binding or throws naming the missing id.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHotWords;

/**
 * Binds quavitix_item_search_hot: a LinearLayout root with one required SearchHotWords child.
 */
public final class QuavitixItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the constructor, which bind calls after its lookup succeeds, so it is never null
   * on a built instance.
   */
  @NonNull
  public final SearchHotWords itemSearchHotWordsView;

  private QuavitixItemSearchHotBinding(@NonNull LinearLayout rootView,
      @NonNull SearchHotWords itemSearchHotWordsView) {
    this.rootView = rootView;
    this.itemSearchHotWordsView = itemSearchHotWordsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the item root for bind; the addView below attaches
    // it instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitix_item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchHotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.item_search_hot_words_view;
      SearchHotWords itemSearchHotWordsView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchHotWordsView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the child is found, so a missing child is
      // reported before a wrong root type.
      return new QuavitixItemSearchHotBinding((LinearLayout) rootView, itemSearchHotWordsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
