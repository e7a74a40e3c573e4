/*
 * Binds the share item layout, a LinearLayout root holding a platform icon and a name, to typed
 * fields. inflate inflates R.layout.app_share_item_layout and passes the root to bind, which
 * checks that both children exist before building the binding.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.CircleImageView;

/**
 * 分享平台图标
 */
public final class AppShareItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView platformIcon;

  @NonNull
  public final TextView platformName;

  private AppShareItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView platformIcon, @NonNull TextView platformName) {
    this.rootView = rootView;
    this.platformIcon = platformIcon;
    this.platformName = platformName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent
   * without adding it.
   */
  @NonNull
  public static AppShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_share_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShareItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so if both ids are absent the exception names platformIcon.
      id = R.id.platformIcon;
      CircleImageView platformIcon = ViewBindings.findChildViewById(rootView, id);
      if (platformIcon == null) {
        break missingId;
      }

      id = R.id.platformName;
      TextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new AppShareItemLayoutBinding((LinearLayout) rootView, platformIcon, platformName);
    }
    // Reached only after a break; id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
