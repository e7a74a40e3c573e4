/*
 * Binds the follows child content layout to the same seven view fields that the dramas binding
 * exposes, differing only in the layout resource it inflates. The fields are an ad FrameLayout, a
 * LinearLayout content area, a SmartRefreshLayout, a recently-playing cell, a RecyclerView, an
 * empty-message TextView and a divider. inflate turns that resource into views and passes the root
 * to bind. bind resolves the ids in declaration order and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeRecentlyPlayingCellView;

public final class QuavitixFragmentFollowsChildContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final LinearLayout followsContent;

  @NonNull
  public final SmartRefreshLayout fragmentShelfRefreshLayout;

  @NonNull
  public final ArtmozeRecentlyPlayingCellView recentlyPlaying;

  @NonNull
  public final RecyclerView rvFragmentShelfBookshelf;

  @NonNull
  public final TextView tvFragmentShelfEmptyMsg;

  @NonNull
  public final View vDivider;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is ever null.
   */
  private QuavitixFragmentFollowsChildContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull LinearLayout followsContent,
      @NonNull SmartRefreshLayout fragmentShelfRefreshLayout,
      @NonNull ArtmozeRecentlyPlayingCellView recentlyPlaying,
      @NonNull RecyclerView rvFragmentShelfBookshelf, @NonNull TextView tvFragmentShelfEmptyMsg,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.followsContent = followsContent;
    this.fragmentShelfRefreshLayout = fragmentShelfRefreshLayout;
    this.recentlyPlaying = recentlyPlaying;
    this.rvFragmentShelfBookshelf = rvFragmentShelfBookshelf;
    this.tvFragmentShelfEmptyMsg = tvFragmentShelfEmptyMsg;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root is detached, and its layout_
   * attributes have no parent to be resolved against.
   */
  @NonNull
  public static QuavitixFragmentFollowsChildContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixFragmentFollowsChildContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand below. This way
    // bind always receives the layout's own root, not the parent that inflate with attachToRoot
    // true would return.
    View root = inflater.inflate(R.layout.quavitix_fragment_follows_child_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixFragmentFollowsChildContentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the one that failed.
      // For example, a missing recycler leaves id equal to R.id.rv_fragment_shelf_bookshelf.
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.follows_content;
      LinearLayout followsContent = ViewBindings.findChildViewById(rootView, id);
      if (followsContent == null) {
        break missingId;
      }

      id = R.id.fragment_shelf_refresh_layout;
      SmartRefreshLayout fragmentShelfRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShelfRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recently_playing;
      ArtmozeRecentlyPlayingCellView recentlyPlaying = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPlaying == null) {
        break missingId;
      }

      id = R.id.rv_fragment_shelf_bookshelf;
      RecyclerView rvFragmentShelfBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentShelfBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_fragment_shelf_empty_msg;
      TextView tvFragmentShelfEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentShelfEmptyMsg == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout and throws ClassCastException otherwise, after all
      // seven children have already been found.
      return new QuavitixFragmentFollowsChildContentBinding((FrameLayout) rootView, flAdContainer,
          followsContent, fragmentShelfRefreshLayout, recentlyPlaying, rvFragmentShelfBookshelf,
          tvFragmentShelfEmptyMsg, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message reads "Missing required view with ID: " followed
    // by the package:id/name string of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
