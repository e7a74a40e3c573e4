/*
 * Inflates or wraps the drama_vip_episode_config_dialog layout, a LinearLayout root holding a
 * close image, two text views, a content LinearLayout, a SKUSubscriptionView and a
 * SKUInAppItemView, and exposes each of them as a public field. Both inflate overloads finish in
 * bind, which looks up every child by id in a fixed order and builds the binding only when all six
 * are found; otherwise it throws with the resource name of the first missing id.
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
import org.dalsano.billing.itemview.SKUInAppItemView;
import org.dalsano.billing.itemview.SKUSubscriptionView;

public final class DramaVipEpisodeConfigDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGotoSub;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SKUSubscriptionView llLeft;

  @NonNull
  public final SKUInAppItemView llRight;

  @NonNull
  public final TextView tvChargePrivacy;

  private DramaVipEpisodeConfigDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnGotoSub,
      @NonNull LinearLayout contentLayout, @NonNull SKUSubscriptionView llLeft,
      @NonNull SKUInAppItemView llRight, @NonNull TextView tvChargePrivacy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGotoSub = btnGotoSub;
    this.contentLayout = contentLayout;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvChargePrivacy = tvChargePrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaVipEpisodeConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaVipEpisodeConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but attaches nothing, so the root is
    // returned; attaching happens on the next line, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.drama_vip_episode_config_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaVipEpisodeConfigDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      // Searches below rootView, not rootView itself; a null result jumps past the return with id
      // still holding R.id.btn_close.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_goto_sub;
      TextView btnGotoSub = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSub == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_left;
      SKUSubscriptionView llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      SKUInAppItemView llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_charge_privacy;
      TextView tvChargePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePrivacy == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's top view to be
      // a LinearLayout.
      return new DramaVipEpisodeConfigDialogBinding((LinearLayout) rootView, btnClose, btnGotoSub,
          contentLayout, llLeft, llRight, tvChargePrivacy);
    }
    // id holds the last id assigned before the break, so the message names the first child not
    // found, for example the tv_charge_privacy resource name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
