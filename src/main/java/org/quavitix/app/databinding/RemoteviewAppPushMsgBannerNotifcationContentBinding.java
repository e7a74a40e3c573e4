/*
 * Binds the remoteview_app_push_msg_banner_notifcation_content tree, whose root is a LinearLayout,
 * to typed fields for its banner and round-logo images, its top row and its app name, time and
 * title texts. inflate builds the tree and passes the root to bind. bind looks up each child in a
 * fixed order, stops at the first one missing, and throws an error naming it. Only a complete
 * lookup reaches the private constructor, so every field is non-null afterwards.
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

public final class RemoteviewAppPushMsgBannerNotifcationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivRoundLogo;

  /**
   * Not a child: bind fills it with the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutNtf;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private RemoteviewAppPushMsgBannerNotifcationContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBanner, @NonNull ImageView ivRoundLogo,
      @NonNull LinearLayout layoutNtf, @NonNull LinearLayout llTop, @NonNull TextView tvAppName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivRoundLogo = ivRoundLogo;
    this.layoutNtf = layoutNtf;
    this.llTop = llTop;
    this.tvAppName = tvAppName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteviewAppPushMsgBannerNotifcationContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteviewAppPushMsgBannerNotifcationContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the root take layout params from parent, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.remoteview_app_push_msg_banner_notifcation_content, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteviewAppPushMsgBannerNotifcationContentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id set.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves the id of the absent child; for
      // example, if iv_banner and tv_title were both missing, the error names iv_banner.
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_round_logo;
      ImageView ivRoundLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundLogo == null) {
        break missingId;
      }

      // A cast instead of a lookup: it needs no null check, but a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout layoutNtf = (LinearLayout) rootView;

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new RemoteviewAppPushMsgBannerNotifcationContentBinding((LinearLayout) rootView,
          ivBanner, ivRoundLogo, layoutNtf, llTop, tvAppName, tvTime, tvTitle);
    }
    // getResourceName gives the full resource name of the id that broke out, so the exception
    // message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
