/*
 * Holds typed references to the views of the item_board_banner_layout resource. Either inflate
 * overload builds the tree and passes its root to bind, which resolves the two required children
 * in order and wraps them with the root in an immutable instance. The root FrameLayout is exposed
 * twice: through getRoot and through itemBoardBannerLayoutView.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.BoardImageView;

public final class ItemBoardBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final BoardImageView itemBoardBannerIv;

  @NonNull
  public final FrameLayout itemBoardBannerLayoutView;

  private ItemBoardBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull BoardImageView itemBoardBannerIv,
      @NonNull FrameLayout itemBoardBannerLayoutView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.itemBoardBannerIv = itemBoardBannerIv;
    this.itemBoardBannerLayoutView = itemBoardBannerLayoutView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent only
    // supplies layout params, and attaching afterwards means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_board_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardBannerLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    // Checks run in field order and stop at the first missing view, so a layout lacking both
    // children reports only frame_container.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.item_board_banner_iv;
      BoardImageView itemBoardBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardBannerIv == null) {
        break missingId;
      }

      // The root itself serves as this field, so it needs no lookup; bind throws
      // ClassCastException if rootView is not a FrameLayout.
      FrameLayout itemBoardBannerLayoutView = (FrameLayout) rootView;

      return new ItemBoardBannerLayoutBinding((FrameLayout) rootView, frameContainer,
          itemBoardBannerIv, itemBoardBannerLayoutView);
    }
    // getResourceName gives a full name of the form package:id/item_board_banner_iv, which is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
