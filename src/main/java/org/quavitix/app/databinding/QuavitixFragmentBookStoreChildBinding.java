/*
 * Binds a DynamicFrameLayout-rooted layout to a BookStoreFilterView, a RecyclerView, a
 * SmartRefreshLayout and the root itself, which is exposed a second time as the content view. bind
 * resolves the three children by ID in a fixed order and builds the holder only when all exist;
 * otherwise it throws naming the first missing ID. The inflate overloads produce the tree and
 * delegate to bind.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.BookStoreFilterView;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

/**
   * A view binding for the layout {@code R.layout.quavitix_fragment_book_store_child}.
   */
public final class QuavitixFragmentBookStoreChildBinding implements ViewBinding {
  @NonNull
  private final DynamicFrameLayout rootView;

  @NonNull
  public final BookStoreFilterView childStoreBookStoreFilter;

  /**
   * Same instance as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final DynamicFrameLayout childStoreContentView;

  @NonNull
  public final RecyclerView tabRanksListView;

  @NonNull
  public final SmartRefreshLayout tabRanksRefreshLayout;

  private QuavitixFragmentBookStoreChildBinding(@NonNull DynamicFrameLayout rootView,
      @NonNull BookStoreFilterView childStoreBookStoreFilter,
      @NonNull DynamicFrameLayout childStoreContentView, @NonNull RecyclerView tabRanksListView,
      @NonNull SmartRefreshLayout tabRanksRefreshLayout) {
    this.rootView = rootView;
    this.childStoreBookStoreFilter = childStoreBookStoreFilter;
    this.childStoreContentView = childStoreContentView;
    this.tabRanksListView = tabRanksListView;
    this.tabRanksRefreshLayout = tabRanksRefreshLayout;
  }

  @Override
  @NonNull
  public DynamicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixFragmentBookStoreChildBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Check order is filter, then list, then refresh layout; if the filter and the list are both
    // missing, the exception names child_store_book_store_filter.
    missingId: {
      id = R.id.child_store_book_store_filter;
      BookStoreFilterView childStoreBookStoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (childStoreBookStoreFilter == null) {
        break missingId;
      }

      // The root cast happens between lookups, so a root of the wrong type throws
      // ClassCastException before tab_ranks_list_view is even checked.
      DynamicFrameLayout childStoreContentView = (DynamicFrameLayout) rootView;

      id = R.id.tab_ranks_list_view;
      RecyclerView tabRanksListView = ViewBindings.findChildViewById(rootView, id);
      if (tabRanksListView == null) {
        break missingId;
      }

      id = R.id.tab_ranks_refresh_layout;
      SmartRefreshLayout tabRanksRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabRanksRefreshLayout == null) {
        break missingId;
      }

      return new QuavitixFragmentBookStoreChildBinding((DynamicFrameLayout) rootView,
          childStoreBookStoreFilter, childStoreContentView, tabRanksListView,
          tabRanksRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuavitixFragmentBookStoreChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixFragmentBookStoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, not parent; attaching is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.quavitix_fragment_book_store_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
