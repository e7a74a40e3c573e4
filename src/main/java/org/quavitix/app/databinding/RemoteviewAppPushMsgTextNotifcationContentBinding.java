/*
 * Binds the remoteview_app_push_msg_text_notifcation_content tree, whose root is a LinearLayout,
 * to typed fields for its round logo, its top row and its app name, content, time and title texts.
 * inflate creates the tree and passes the root to bind. bind finds each child by id in a fixed
 * order and throws at the first one missing, naming it in the message. Only when all are present
 * does it call the private constructor, so every field is non-null after a successful bind.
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

public final class RemoteviewAppPushMsgTextNotifcationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoundLogo;

  /**
   * Same object as the root returned by getRoot; bind assigns it by casting, not by lookup.
   */
  @NonNull
  public final LinearLayout layoutNtf;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private RemoteviewAppPushMsgTextNotifcationContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRoundLogo, @NonNull LinearLayout layoutNtf,
      @NonNull LinearLayout llTop, @NonNull TextView tvAppName, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRoundLogo = ivRoundLogo;
    this.layoutNtf = layoutNtf;
    this.llTop = llTop;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteviewAppPushMsgTextNotifcationContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteviewAppPushMsgTextNotifcationContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching, if requested, happens
    // separately through addView below.
    View root = inflater.inflate(R.layout.remoteview_app_push_msg_text_notifcation_content, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteviewAppPushMsgTextNotifcationContentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id set.
    int id;
    missingId: {
      // The first absent child wins: if iv_round_logo and tv_time were both missing, the error
      // names only iv_round_logo.
      id = R.id.iv_round_logo;
      ImageView ivRoundLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundLogo == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast throws ClassCastException if rootView is not a
      // LinearLayout.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // Reached only when all five lookups succeeded.
      return new RemoteviewAppPushMsgTextNotifcationContentBinding((LinearLayout) rootView,
          ivRoundLogo, layoutNtf, llTop, tvAppName, tvContent, tvTime, tvTitle);
    }
    // id still holds the id whose lookup broke out of the block, so the resource name in the
    // message identifies exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
