/*
 * Binds the custom toast layout, a FrameLayout holding a round logo and a message text, to typed
 * fields. inflate inflates R.layout.app_toast_view and hands the root to bind, which throws naming
 * the first child it cannot find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * 自定义的Toast view样式
 */
public final class AppToastViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRoundLogo;

  @NonNull
  public final TextView message;

  private AppToastViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRoundLogo,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.ivRoundLogo = ivRoundLogo;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the toast root itself; a parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.app_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_round_logo;
      ImageView ivRoundLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundLogo == null) {
        break missingId;
      }

      // The message view uses the framework id android.R.id.message, not an app id. The layout
      // must declare that exact id, and a failure message would show the framework's resource
      // name.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new AppToastViewBinding((FrameLayout) rootView, ivRoundLogo, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
