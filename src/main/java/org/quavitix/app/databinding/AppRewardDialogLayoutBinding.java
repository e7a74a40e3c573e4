/*
 * Binds the reward dialog layout's eight child views to typed final fields. Both inflate methods
 * inflate R.layout.app_reward_dialog_layout and pass its root to bind, which may also be called on
 * a root the caller already has. bind finds the children by id in a fixed order and builds the
 * binding only if all of them exist; otherwise it throws, naming the first missing id.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * 激励广告弹窗
 */
public final class AppRewardDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBgLogo;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnOption;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which passes in only views it has checked are
   * non-null.
   */
  private AppRewardDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBgLogo, @NonNull ImageView btnClose, @NonNull TextView btnOk,
      @NonNull TextView btnOption, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivAdLogo, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBgLogo = btnBgLogo;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnOption = btnOption;
    this.contentLayout = contentLayout;
    this.ivAdLogo = ivAdLogo;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root comes back detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.app_reward_dialog_layout, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRewardDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the failing view. If
      // btn_bg_logo resolves but btn_close does not, id equals R.id.btn_close when control leaves
      // the block.
      id = R.id.btn_bg_logo;
      ImageView btnBgLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnBgLogo == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_option;
      TextView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new AppRewardDialogLayoutBinding((ConstraintLayout) rootView, btnBgLogo, btnClose,
          btnOk, btnOption, contentLayout, ivAdLogo, tvDesc, tvTitle);
    }
    // Only the first missing id in lookup order is reported, turned into its resource name for the
    // message; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
