/*
 * Binds the amoze_dynaic_list_fragment layout to a SmartRefreshLayout and a RecyclerView found
 * inside it. Its DynamicFrameLayout root also serves as boardContentView. inflate builds the tree,
 * and bind resolves the two children, throwing with the name of the first id it cannot find.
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
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class AmozeDynaicListFragmentBinding implements ViewBinding {
  @NonNull
  private final DynamicFrameLayout rootView;

  /**
   * Same object as rootView, exposed publicly under this name while rootView backs getRoot.
   */
  @NonNull
  public final DynamicFrameLayout boardContentView;

  @NonNull
  public final SmartRefreshLayout boardRefreshLayout;

  @NonNull
  public final RecyclerView boardRvContent;

  private AmozeDynaicListFragmentBinding(@NonNull DynamicFrameLayout rootView,
      @NonNull DynamicFrameLayout boardContentView,
      @NonNull SmartRefreshLayout boardRefreshLayout, @NonNull RecyclerView boardRvContent) {
    this.rootView = rootView;
    this.boardContentView = boardContentView;
    this.boardRefreshLayout = boardRefreshLayout;
    this.boardRvContent = boardRvContent;
  }

  @Override
  @NonNull
  public DynamicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmozeDynaicListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmozeDynaicListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens separately so that
    // bind still gets the root.
    View root = inflater.inflate(R.layout.amoze_dynaic_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmozeDynaicListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, so a root of another type throws
      // ClassCastException before any child is checked.
      DynamicFrameLayout boardContentView = (DynamicFrameLayout) rootView;

      // board_refresh_layout is checked before board_rv_content, so when both are missing, only
      // board_refresh_layout is named in the exception.
      id = R.id.board_refresh_layout;
      SmartRefreshLayout boardRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardRefreshLayout == null) {
        break missingId;
      }

      id = R.id.board_rv_content;
      RecyclerView boardRvContent = ViewBindings.findChildViewById(rootView, id);
      if (boardRvContent == null) {
        break missingId;
      }

      return new AmozeDynaicListFragmentBinding((DynamicFrameLayout) rootView, boardContentView,
          boardRefreshLayout, boardRvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
