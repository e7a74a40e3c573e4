/*
 * Binds the item_board_carousel_banner_layout resource to a holder whose root is a FrameLayout and
 * whose single required child is carouselBigImageView. inflate builds the tree, optionally
 * attaches it, and passes the root to bind, which looks the child up and throws if it is absent.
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
import org.dalsano.core.app.widget.RadiusImageView;

public final class ItemBoardCarouselBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusImageView carouselBigImageView;

  private ItemBoardCarouselBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusImageView carouselBigImageView) {
    this.rootView = rootView;
    this.carouselBigImageView = carouselBigImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardCarouselBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardCarouselBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; because attaching is a
    // separate step, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_board_carousel_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardCarouselBannerLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    missingId: {
      // This is the only lookup, so a missing child always reports carousel_big_image_view.
      id = R.id.carousel_big_image_view;
      RadiusImageView carouselBigImageView = ViewBindings.findChildViewById(rootView, id);
      if (carouselBigImageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view handed to bind is not a FrameLayout.
      return new ItemBoardCarouselBannerLayoutBinding((FrameLayout) rootView,
          carouselBigImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
