/*
 * Binds the dramas news tab fragment under a ConstraintLayout root: a refreshable list area made
 * of a dynamic frame, a SmartRefreshLayout and a RecyclerView, plus a title. inflate() creates a
 * detached root and attaches it to parent only on request, and bind() fills the fields. llRoot is
 * the root itself rather than a looked-up child, so getRoot() and llRoot always return the same
 * view.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class TabFragmentDramasNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicFrameLayout boardContentView;

  @NonNull
  public final SmartRefreshLayout boardRefreshLayout;

  @NonNull
  public final RecyclerView boardRvContent;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  private TabFragmentDramasNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicFrameLayout boardContentView,
      @NonNull SmartRefreshLayout boardRefreshLayout, @NonNull RecyclerView boardRvContent,
      @NonNull ConstraintLayout llRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.boardContentView = boardContentView;
    this.boardRefreshLayout = boardRefreshLayout;
    this.boardRvContent = boardRvContent;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentDramasNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the view comes back unattached and
    // without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentDramasNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_fragment_dramas_news, parent, false);
    // When this is true, addView puts the root after parent's existing children, and parent must
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentDramasNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go content view, refresh layout, list, then title, and the first null breaks out
    // with id left on that view; for example, a layout with a list but no title reports the title
    // id.
    missingId: {
      id = R.id.board_content_view;
      DynamicFrameLayout boardContentView = ViewBindings.findChildViewById(rootView, id);
      if (boardContentView == null) {
        break missingId;
      }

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

      // The cast sits between lookups and does not change id, so a wrong root type throws
      // ClassCastException before tvTitle is checked.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TabFragmentDramasNewsBinding((ConstraintLayout) rootView, boardContentView,
          boardRefreshLayout, boardRvContent, llRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
