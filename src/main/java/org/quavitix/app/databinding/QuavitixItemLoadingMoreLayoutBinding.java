/*
 * Binds quavitix_item_loading_more_layout, giving typed access to a ProgressBar and two TextViews
 * under a LinearLayout root. Either inflate overload builds the tree and passes the root to bind.
 * bind resolves the three children by id in order and throws naming the first one missing. llEnd
 * needs no lookup because it is the root itself.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class QuavitixItemLoadingMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemLoadMorePg;

  @NonNull
  public final TextView itemLoadMoreView;

  @NonNull
  public final TextView itemLoadNoMoreView;

  /**
   * Same object as rootView, so changing it, for example its visibility, affects the whole item.
   */
  @NonNull
  public final LinearLayout llEnd;

  private QuavitixItemLoadingMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemLoadMorePg, @NonNull TextView itemLoadMoreView,
      @NonNull TextView itemLoadNoMoreView, @NonNull LinearLayout llEnd) {
    this.rootView = rootView;
    this.itemLoadMorePg = itemLoadMorePg;
    this.itemLoadMoreView = itemLoadMoreView;
    this.itemLoadNoMoreView = itemLoadNoMoreView;
    this.llEnd = llEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemLoadingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemLoadingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item root; attaching happens in the addView below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_loading_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemLoadingMoreLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run progress bar, more view, no-more view, so if both TextViews are missing the
      // message names item_load_more_view.
      id = R.id.item_load_more_pg;
      ProgressBar itemLoadMorePg = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadMorePg == null) {
        break missingId;
      }

      id = R.id.item_load_more_view;
      TextView itemLoadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadMoreView == null) {
        break missingId;
      }

      id = R.id.item_load_no_more_view;
      TextView itemLoadNoMoreView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadNoMoreView == null) {
        break missingId;
      }

      // This cast comes after the lookups, so a root of the wrong type that also lacks a child
      // fails with the missing-id message rather than ClassCastException.
      LinearLayout llEnd = (LinearLayout) rootView;

      return new QuavitixItemLoadingMoreLayoutBinding((LinearLayout) rootView, itemLoadMorePg,
          itemLoadMoreView, itemLoadNoMoreView, llEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
