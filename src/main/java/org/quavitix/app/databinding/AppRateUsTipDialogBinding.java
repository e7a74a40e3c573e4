/*
 * Inflates the app_rate_us_tip_dialog layout and exposes its LinearLayout root and six child views
 * as final public fields. inflate produces the view tree, bind resolves each child by id exactly
 * once, and the resulting instance keeps those references, so nothing is looked up again later.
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
 * Built only through bind, as the constructor is private; fields are set once and never
 * reassigned.
 */
public final class AppRateUsTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnReviewNow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvtTitle;

  @NonNull
  public final TextView txtReviewReward;

  @NonNull
  public final TextView txtUpdateContent;

  private AppRateUsTipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnReviewNow, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvtTitle, @NonNull TextView txtReviewReward,
      @NonNull TextView txtUpdateContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReviewNow = btnReviewNow;
    this.contentLayout = contentLayout;
    this.tvtTitle = tvtTitle;
    this.txtReviewReward = txtReviewReward;
    this.txtUpdateContent = txtUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRateUsTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRateUsTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_rate_us_tip_dialog, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRateUsTipDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A break from this labeled block skips the return and reaches the error path with id holding
    // the last id tried, which is the one whose lookup returned null.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_review_now;
      TextView btnReviewNow = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewNow == null) {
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

      id = R.id.txt_review_reward;
      TextView txtReviewReward = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewReward == null) {
        break missingId;
      }

      id = R.id.txt_update_content;
      TextView txtUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new AppRateUsTipDialogBinding((LinearLayout) rootView, btnClose, btnReviewNow,
          contentLayout, tvtTitle, txtReviewReward, txtUpdateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing txt_review_reward yields "Missing required view with ID:
    // org.quavitix.app:id/txt_review_reward".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
