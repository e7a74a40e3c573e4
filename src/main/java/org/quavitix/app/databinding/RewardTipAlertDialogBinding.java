/*
 * Binds the reward tip dialog layout, exposing a close icon, cancel text, a confirm button and tip
 * text on a LinearLayout root. Both inflate overloads end in bind, which finds the four children
 * by ID in order and throws on the first one that is absent.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class RewardTipAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final Button txtOk;

  @NonNull
  public final TextView txtTip;

  private RewardTipAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView txtCancel, @NonNull Button txtOk, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardTipAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardTipAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.reward_tip_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardTipAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, so a missing view is reported by name.
    int id;
    missingId: {
      // With both iv_close and txt_ok missing, the break happens at iv_close and only that name is
      // reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      Button txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four children are found, and it throws if
      // the root is another type.
      return new RewardTipAlertDialogBinding((LinearLayout) rootView, ivClose, txtCancel, txtOk,
          txtTip);
    }
    // id still holds the ID that failed, and it is resolved here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
