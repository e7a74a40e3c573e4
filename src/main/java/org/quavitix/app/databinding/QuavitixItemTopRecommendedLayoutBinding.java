/*
 * Binds the top recommended item layout: a LinearLayout root holding three ImageView and four
 * TextView children, exposed as final public fields. The inflate() overloads build the tree and
 * delegate to bind(), which is the only path to the private constructor. bind() resolves the
 * images first and then the texts, each in center, left, right order with the title text last. It
 * stops at the first child it cannot find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Binds R.layout.quavitix_item_top_recommended_layout; three image and four text children, all
 * required.
 */
public final class QuavitixItemTopRecommendedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopRecommendedCenter;

  @NonNull
  public final ImageView ivTopRecommendedLeft;

  @NonNull
  public final ImageView ivTopRecommendedRight;

  @NonNull
  public final TextView tvTopRecommendedCenter;

  @NonNull
  public final TextView tvTopRecommendedLeft;

  @NonNull
  public final TextView tvTopRecommendedRight;

  @NonNull
  public final TextView tvTopRecommendedTitle;

  /**
   * The arguments arrive in the same order bind() looked them up, images before texts. Swapping
   * two parameters of the same type would still compile but bind the wrong views, so this order
   * must stay matched with bind().
   */
  private QuavitixItemTopRecommendedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopRecommendedCenter, @NonNull ImageView ivTopRecommendedLeft,
      @NonNull ImageView ivTopRecommendedRight, @NonNull TextView tvTopRecommendedCenter,
      @NonNull TextView tvTopRecommendedLeft, @NonNull TextView tvTopRecommendedRight,
      @NonNull TextView tvTopRecommendedTitle) {
    this.rootView = rootView;
    this.ivTopRecommendedCenter = ivTopRecommendedCenter;
    this.ivTopRecommendedLeft = ivTopRecommendedLeft;
    this.ivTopRecommendedRight = ivTopRecommendedRight;
    this.tvTopRecommendedCenter = tvTopRecommendedCenter;
    this.tvTopRecommendedLeft = tvTopRecommendedLeft;
    this.tvTopRecommendedRight = tvTopRecommendedRight;
    this.tvTopRecommendedTitle = tvTopRecommendedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemTopRecommendedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_* attributes on the layout's root are not applied until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemTopRecommendedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attachToRoot is false, so the layout's own root comes
    // back. Adding it to the parent happens below, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_top_recommended_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemTopRecommendedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // All seven children are required, and the first absent one in lookup order ends the block.
    missingId: {
      id = R.id.iv_top_recommended_center;
      ImageView ivTopRecommendedCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRecommendedCenter == null) {
        break missingId;
      }

      id = R.id.iv_top_recommended_left;
      ImageView ivTopRecommendedLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRecommendedLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_recommended_right;
      ImageView ivTopRecommendedRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRecommendedRight == null) {
        break missingId;
      }

      id = R.id.tv_top_recommended_center;
      TextView tvTopRecommendedCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRecommendedCenter == null) {
        break missingId;
      }

      id = R.id.tv_top_recommended_left;
      TextView tvTopRecommendedLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRecommendedLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_recommended_right;
      TextView tvTopRecommendedRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRecommendedRight == null) {
        break missingId;
      }

      // The title lookup comes last, so it is reported only when all three images and the three
      // side texts exist.
      id = R.id.tv_top_recommended_title;
      TextView tvTopRecommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRecommendedTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup passes. A root of another class
      // throws ClassCastException here, not the missing-view exception.
      return new QuavitixItemTopRecommendedLayoutBinding((LinearLayout) rootView,
          ivTopRecommendedCenter, ivTopRecommendedLeft, ivTopRecommendedRight,
          tvTopRecommendedCenter, tvTopRecommendedLeft, tvTopRecommendedRight, tvTopRecommendedTitle);
    }
    // id still holds the value set before the failed lookup. For example, it is
    // R.id.tv_top_recommended_left when that view is absent, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
