/*
 * Turns the item_banner_layout resource into typed view references: inflate builds the tree and
 * passes its root to bind, which finds the image and countdown views by id, casts the root to
 * CardView and stores all three in final fields. Callers read those fields instead of calling
 * findViewById again.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.MiniCountDownView;

public final class ItemBannerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the cast in bind means the layout root must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView carouselBigImageView;

  @NonNull
  public final MiniCountDownView mcvCountdown;

  private ItemBannerLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView carouselBigImageView, @NonNull MiniCountDownView mcvCountdown) {
    this.rootView = rootView;
    this.carouselBigImageView = carouselBigImageView;
    this.mcvCountdown = mcvCountdown;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from any container, so its layout_
    // attributes are dropped until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens through addView, which throws
    // a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves the first missing id behind. If
    // only mcv_countdown is absent, the exception names that entry.
    missingId: {
      id = R.id.carousel_big_image_view;
      ImageView carouselBigImageView = ViewBindings.findChildViewById(rootView, id);
      if (carouselBigImageView == null) {
        break missingId;
      }

      id = R.id.mcv_countdown;
      MiniCountDownView mcvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (mcvCountdown == null) {
        break missingId;
      }

      return new ItemBannerLayoutBinding((CardView) rootView, carouselBigImageView, mcvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
