/*
 * Binds the update-config-failed tip dialog layout's close icon, OK text, content container and
 * message text to typed fields. Both inflate methods inflate
 * R.layout.app_update_config_failed_tip_dialog and pass the root to bind. bind finds the four
 * children in order and throws, naming the first one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Apk版本升级配置失败提示
 */
public final class AppUpdateConfigFailedTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvtContent;

  private AppUpdateConfigFailedTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnOk, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvtContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.contentLayout = contentLayout;
    this.tvtContent = tvtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateConfigFailedTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateConfigFailedTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot false keeps the returned view as this
    // layout's root.
    View root = inflater.inflate(R.layout.app_update_config_failed_tip_dialog, parent, false);
    // Attaching with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateConfigFailedTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides what is reported: with btn_close and btn_ok both absent, the message
      // names btn_close.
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

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvt_content;
      TextView tvtContent = ViewBindings.findChildViewById(rootView, id);
      if (tvtContent == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new AppUpdateConfigFailedTipDialogBinding((ConstraintLayout) rootView, btnClose,
          btnOk, contentLayout, tvtContent);
    }
    // id holds the failed lookup's id, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
