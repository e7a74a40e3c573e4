/*
 * Holds typed references to a dialog layout: two images, a mode-switch row, a RecyclerView list
 * and a text label. inflate creates the layout, optionally adds it to a parent, and passes it to
 * bind. bind resolves each required child in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The settings-layout field is the root itself rather than a
 * looked-up child, so it and getRoot refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class PlayerCcSetttingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPlayerCcSettings;

  @NonNull
  public final LinearLayout llSwitchCcMode;

  /**
   * Only found here, not configured. A caller must give it a layout manager and adapter before it
   * can show any rows.
   */
  @NonNull
  public final RecyclerView rclLansList;

  @NonNull
  public final TextView txtCc;

  private PlayerCcSetttingsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCc,
      @NonNull ImageView ivClose, @NonNull LinearLayout llPlayerCcSettings,
      @NonNull LinearLayout llSwitchCcMode, @NonNull RecyclerView rclLansList,
      @NonNull TextView txtCc) {
    this.rootView = rootView;
    this.ivCc = ivCc;
    this.ivClose = ivClose;
    this.llPlayerCcSettings = llPlayerCcSettings;
    this.llSwitchCcMode = llSwitchCcMode;
    this.rclLansList = rclLansList;
    this.txtCc = txtCc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCcSetttingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not applied and the caller attaches
    // the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCcSetttingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false and handled by the addView below. A true flag
    // with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.player_cc_setttings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCcSetttingsDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so a break always leaves id naming the view that
    // was not found. For example, if iv_cc and iv_close exist but ll_switch_cc_mode does not, the
    // message names ll_switch_cc_mode.
    missingId: {
      id = R.id.iv_cc;
      ImageView ivCc = ViewBindings.findChildViewById(rootView, id);
      if (ivCc == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The child lookup used here searches only below the root and does not test the root's own
      // id, so this field is taken from the root directly. A root that is not a LinearLayout fails
      // here with ClassCastException, before the later children are checked.
      LinearLayout llPlayerCcSettings = (LinearLayout) rootView;

      id = R.id.ll_switch_cc_mode;
      LinearLayout llSwitchCcMode = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchCcMode == null) {
        break missingId;
      }

      id = R.id.rcl_lans_list;
      RecyclerView rclLansList = ViewBindings.findChildViewById(rootView, id);
      if (rclLansList == null) {
        break missingId;
      }

      id = R.id.txt_cc;
      TextView txtCc = ViewBindings.findChildViewById(rootView, id);
      if (txtCc == null) {
        break missingId;
      }

      return new PlayerCcSetttingsDialogBinding((LinearLayout) rootView, ivCc, ivClose,
          llPlayerCcSettings, llSwitchCcMode, rclLansList, txtCc);
    }
    // Reached only through a break. The resource name comes from the same id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
