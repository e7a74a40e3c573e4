/*
 * Wraps the search-in-content screen layout: a ConstraintLayout root holding a title bar, a
 * refresh progress bar, an info row with its text, two image views and a fast-scroll list. The
 * inflate overloads build the view tree and hand it to bind. bind resolves all seven children by
 * ID in a fixed order and stops at the first one that is absent, so a returned binding always has
 * every field set. The child views are public final fields, while the root is private and
 * reachable only through getRoot.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.anima.RefreshProgressBar;
import org.dalsano.core.app.widget.TitleBar;
import org.dalsano.core.app.widget.scroller.FastScrollRecyclerView;

public final class LabReadingActSearchContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearchContentBottom;

  @NonNull
  public final AppCompatImageView ivSearchContentTop;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchContentLlSearchBaseInfo;

  @NonNull
  public final RefreshProgressBar searchContentRefreshProgressBar;

  @NonNull
  public final TitleBar searchContentTitleBar;

  @NonNull
  public final TextView tvCurrentSearchInfo;

  /**
   * Private, so a binding can only come from bind, after all seven lookups have succeeded.
   */
  private LabReadingActSearchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSearchContentBottom,
      @NonNull AppCompatImageView ivSearchContentTop,
      @NonNull FastScrollRecyclerView recyclerView,
      @NonNull LinearLayout searchContentLlSearchBaseInfo,
      @NonNull RefreshProgressBar searchContentRefreshProgressBar,
      @NonNull TitleBar searchContentTitleBar, @NonNull TextView tvCurrentSearchInfo) {
    this.rootView = rootView;
    this.ivSearchContentBottom = ivSearchContentBottom;
    this.ivSearchContentTop = ivSearchContentTop;
    this.recyclerView = recyclerView;
    this.searchContentLlSearchBaseInfo = searchContentLlSearchBaseInfo;
    this.searchContentRefreshProgressBar = searchContentRefreshProgressBar;
    this.searchContentTitleBar = searchContentTitleBar;
    this.tvCurrentSearchInfo = tvCurrentSearchInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingActSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no container: the root's XML layout attributes are not applied. Use
    // the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingActSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true, so the returned view is
    // the layout root and not the parent. bind needs the layout root to find the children.
    View root = inflater.inflate(R.layout.lab_reading_act_search_content, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the effect of attaching while still returning the root. A
      // null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingActSearchContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order, and each one sets id first. The block is left at the
    // first null result with id still holding that view's ID, and the code after the block turns
    // that ID into a resource name.
    missingId: {
      id = R.id.iv_search_content_bottom;
      AppCompatImageView ivSearchContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContentBottom == null) {
        break missingId;
      }

      id = R.id.iv_search_content_top;
      AppCompatImageView ivSearchContentTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContentTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById takes its return type from this variable. If the view with this ID is
      // some other RecyclerView type rather than a FastScrollRecyclerView, it fails here with
      // ClassCastException, not with the missing-view exception.
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_content_ll_search_base_info;
      LinearLayout searchContentLlSearchBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchContentLlSearchBaseInfo == null) {
        break missingId;
      }

      id = R.id.search_content_refresh_progress_bar;
      RefreshProgressBar searchContentRefreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchContentRefreshProgressBar == null) {
        break missingId;
      }

      id = R.id.search_content_title_bar;
      TitleBar searchContentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchContentTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_search_info;
      TextView tvCurrentSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSearchInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LabReadingActSearchContentBinding((ConstraintLayout) rootView,
          ivSearchContentBottom, ivSearchContentTop, recyclerView, searchContentLlSearchBaseInfo,
          searchContentRefreshProgressBar, searchContentTitleBar, tvCurrentSearchInfo);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing tv_current_search_info is reported by its full resource name rather than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
