/*
 * Binds four child views of the float_ad_view layout: a MiniCountDownView, two ImageViews and an
 * AlwaysMarqueeTextView. inflate adds the layout's views into the given parent and binds that
 * parent, so the parent is the root. bind looks up expired, iv_close, iv_image and tv_title in
 * that order and throws on the first that is missing. A binding therefore either holds all four
 * views or is never created.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.AlwaysMarqueeTextView;
import org.dalsano.core.app.widget.MiniCountDownView;

public final class FloatAdViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from R.id.expired; the binding keeps no timing state of its own, only this reference.
   */
  @NonNull
  public final MiniCountDownView expired;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AlwaysMarqueeTextView tvTitle;

  private FloatAdViewBinding(@NonNull View rootView, @NonNull MiniCountDownView expired,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull AlwaysMarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.expired = expired;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.float_ad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FloatAdViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named.
    int id;
    missingId: {
      id = R.id.expired;
      MiniCountDownView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The generic lookup is assigned to AlwaysMarqueeTextView, so a plain TextView under
      // tv_title would pass the null check but fail the assignment with a ClassCastException.
      id = R.id.tv_title;
      AlwaysMarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FloatAdViewBinding(rootView, expired, ivClose, ivImage, tvTitle);
    }
    // Reached only through a break; id still holds the failed lookup, for example R.id.iv_image
    // when expired and iv_close were found but iv_image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
