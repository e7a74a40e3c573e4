/*
 * Binds the unlock-ticket info dialog layout's close icon, content container and two text views to
 * typed fields. Either inflate method inflates R.layout.app_unlockticket_info_dialog and passes
 * the root to bind. bind resolves the four children in order and throws, naming the first missing
 * one.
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
 * 解锁券说明弹窗
 */
public final class AppUnlockticketInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final TextView txtInfo;

  private AppUnlockticketInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvWatchAd, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentLayout = contentLayout;
    this.tvWatchAd = tvWatchAd;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUnlockticketInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUnlockticketInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so inflate returns this layout's root. A true attachToParent then adds it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_unlockticket_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUnlockticketInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed id; falling through
    // to the return means every view was found.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The shared content_layout id must be a LinearLayout in this layout, so a view of another
      // type here throws ClassCastException on assignment.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new AppUnlockticketInfoDialogBinding((ConstraintLayout) rootView, btnClose,
          contentLayout, tvWatchAd, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
