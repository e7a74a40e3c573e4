/*
 * Gives typed access to the navigation menu item layout: a RelativeLayout root holding a
 * FrameLayout, an ImageView and four TextViews. Both inflate overloads build the tree and pass it
 * to bind. bind looks up the six children by ID in field order and hands them to the private
 * constructor. The first ID not found ends the lookups and is named in a NullPointerException.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class NavmenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUnreadNum;

  private NavmenuItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivIcon, @NonNull TextView tvMsg, @NonNull TextView tvRedDot,
      @NonNull TextView tvText, @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
    this.tvRedDot = tvRedDot;
    this.tvText = tvText;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavmenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout size attributes are not turned into LayoutParams until the
    // item is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavmenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the item root itself and
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.navmenu_item_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavmenuItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a failed lookup leaves exactly that ID
      // in id for the error message.
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // raises ClassCastException here rather than during the lookups.
      return new NavmenuItemLayoutBinding((RelativeLayout) rootView, fl, ivIcon, tvMsg, tvRedDot,
          tvText, tvUnreadNum);
    }
    // Converts the failed ID into its resource name, for example ending in id/tv_red_dot, before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
