/*
 * Binds the dramas fragment layout, so callers reach each view through a final field instead of
 * repeated lookups. Its FrameLayout root holds an ad container, a content LinearLayout, a
 * SmartRefreshLayout, a recently-playing cell, a RecyclerView, an empty-message text and a
 * divider. inflate builds the tree from the layout resource and always routes through bind, which
 * resolves all seven ids in a fixed order. bind either returns a fully populated binding or
 * throws. The follows-child-content binding in this document declares the same fields and ids but
 * reads a different layout.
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

public final class QuavitixFragmentDramasBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which passes every argument only after its null
   * check has passed.
   */
  private QuavitixFragmentDramasBinding(@NonNull FrameLayout rootView,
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
   * With no parent, the inflater cannot build layout params for the root, so its layout_
   * attributes are dropped until something adds it to a container.
   */
  @NonNull
  public static QuavitixFragmentDramasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixFragmentDramasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException before
    // bind runs.
    View root = inflater.inflate(R.layout.quavitix_fragment_dramas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixFragmentDramasBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and the first null stops the rest. If both follows_content and
      // v_divider are absent, the message names only follows_content.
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

      // Casting rootView to FrameLayout throws ClassCastException if a root of another type is
      // passed in.
      return new QuavitixFragmentDramasBinding((FrameLayout) rootView, flAdContainer, followsContent,
          fragmentShelfRefreshLayout, recentlyPlaying, rvFragmentShelfBookshelf,
          tvFragmentShelfEmptyMsg, vDivider);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // id/fl_ad_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
