/*
 * Wraps the notification content layout and exposes its child views as typed final fields, either
 * by inflating the layout or by binding a root that is already inflated. Both inflate overloads
 * end in bind, which looks up each required child by ID in a fixed order and fails on the first
 * one that is absent. The root must be a LinearLayout; it is held privately and is also published
 * as layoutNtf.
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
 * Instances come only from bind, so every field is non-null once an instance exists.
 */
public final class RemoteviewRecentlyplayingNotificationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPlaying;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRoundLogo;

  /**
   * This is the same object as the root returned by getRoot, not a separate child looked up by ID.
   */
  @NonNull
  public final LinearLayout layoutNtf;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private RemoteviewRecentlyplayingNotificationContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPlaying, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull ImageView ivRoundLogo, @NonNull LinearLayout layoutNtf, @NonNull LinearLayout llTop,
      @NonNull TextView tvAppName, @NonNull TextView tvProgress, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPlaying = btnPlaying;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivRoundLogo = ivRoundLogo;
    this.layoutNtf = layoutNtf;
    this.llTop = llTop;
    this.tvAppName = tvAppName;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteviewRecentlyplayingNotificationContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteviewRecentlyplayingNotificationContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false stops the inflater
    // from adding the view. The addView below does the attaching instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.remoteview_recentlyplaying_notification_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteviewRecentlyplayingNotificationContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, so a missing view is reported by name.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing: a layout lacking
      // both btn_playing and tv_title reports btn_playing.
      id = R.id.btn_playing;
      TextView btnPlaying = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaying == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_round_logo;
      ImageView ivRoundLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundLogo == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it has no ID check and throws
      // ClassCastException if the root is not a LinearLayout.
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

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      // Reached only when all nine lookups succeed; the same cast root fills both rootView and
      // layoutNtf.
      return new RemoteviewRecentlyplayingNotificationContentBinding((LinearLayout) rootView,
          btnPlaying, ivClose, ivCover, ivRoundLogo, layoutNtf, llTop, tvAppName, tvProgress, tvTime,
          tvTitle);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null;
    // getResourceName turns that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
