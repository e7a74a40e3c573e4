/*
 * Binds the app update dialog layout to typed fields for its close icon, update button text,
 * content container, title, update notes and version text. Both inflate methods inflate
 * R.layout.app_update_dialog and pass the root to bind. bind resolves the six children in a fixed
 * order and returns a binding only when all are present; otherwise it throws, naming the first
 * missing id. getRoot returns the root bind received.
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
 * Apk版本升级提示
 */
public final class AppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnUpdateNow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvtTitle;

  @NonNull
  public final TextView txtUpdateContent;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private so only bind creates instances, after it has checked that every view is non-null.
   */
  private AppUpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnUpdateNow, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvtTitle, @NonNull TextView txtUpdateContent, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUpdateNow = btnUpdateNow;
    this.contentLayout = contentLayout;
    this.tvtTitle = tvtTitle;
    this.txtUpdateContent = txtUpdateContent;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so inflate returns this layout's root rather than the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.app_update_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at the failed id. For example, if only
    // txt_version is missing, the first five lookups pass and the message names txt_version.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_update_now;
      TextView btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvt_title;
      TextView tvtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtTitle == null) {
        break missingId;
      }

      id = R.id.txt_update_content;
      TextView txtUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateContent == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AppUpdateDialogBinding((ConstraintLayout) rootView, btnClose, btnUpdateNow,
          contentLayout, tvtTitle, txtUpdateContent, txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
