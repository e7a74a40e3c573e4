/*
 * Binds the fragment_dramas_news_list layout to typed fields: inflate creates the tree, optionally
 * attaches it to a parent, and passes the root to bind, which searches for the refresh layout and
 * then the recycler view. The root frame layout is reused as boardContentView, so the holder has
 * three distinct views behind four references. An absent required child stops binding with a
 * NullPointerException carrying the resource name.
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

public final class FragmentDramasNewsListBinding implements ViewBinding {
  @NonNull
  private final DynamicFrameLayout rootView;

  @NonNull
  public final DynamicFrameLayout boardContentView;

  @NonNull
  public final SmartRefreshLayout boardRefreshLayout;

  @NonNull
  public final RecyclerView boardRvContent;

  private FragmentDramasNewsListBinding(@NonNull DynamicFrameLayout rootView,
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
  public static FragmentDramasNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramasNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching afterwards keeps the returned view
    // equal to the inflated root and makes parent required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dramas_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramasNewsListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      DynamicFrameLayout boardContentView = (DynamicFrameLayout) rootView;

      id = R.id.board_refresh_layout;
      SmartRefreshLayout boardRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardRefreshLayout == null) {
        break missingId;
      }

      // Reached only after board_refresh_layout was found; if both views are absent, id still
      // holds board_refresh_layout at the break, so that is the one reported.
      id = R.id.board_rv_content;
      RecyclerView boardRvContent = ViewBindings.findChildViewById(rootView, id);
      if (boardRvContent == null) {
        break missingId;
      }

      return new FragmentDramasNewsListBinding((DynamicFrameLayout) rootView, boardContentView,
          boardRefreshLayout, boardRvContent);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
