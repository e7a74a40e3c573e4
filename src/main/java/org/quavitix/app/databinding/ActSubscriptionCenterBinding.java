/*
 * Binds the subscription screen layout, whose ConstraintLayout root holds a title bar, a
 * RecyclerView, a payment-mode item, an outlined text view and several text and image views.
 * inflate builds the tree and sends it to bind. bind checks sixteen ids one after another and
 * either constructs the binding or throws for the first id it cannot find. Lookups start from the
 * given root, so ids that also appear in other layouts, such as fl_top_header, iv_back and
 * tv_title, resolve only within this tree.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretro.strokedtextview.StrokedTextView;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;
import org.dalsano.player.widget.PayModeItemView;

public final class ActSubscriptionCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGotoSub;

  /**
   * Found by R.id.content_view, which is a different id from the contentView that the search
   * layout binding looks up.
   */
  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llPayMethods;

  @NonNull
  public final PayModeItemView payGoogle;

  @NonNull
  public final RecyclerView rlSkus;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvProtocal;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvWhatsapp;

  @NonNull
  public final StrokedTextView userStatus;

  /**
   * Private, so construction goes only through bind, after every argument has been checked against
   * null.
   */
  private ActSubscriptionCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGotoSub, @NonNull DynamicFrameLayout contentView,
      @NonNull FrameLayout flTopHeader, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull LinearLayout llPayMethods, @NonNull PayModeItemView payGoogle,
      @NonNull RecyclerView rlSkus, @NonNull LinearLayout titleBar, @NonNull TextView tvPayMode,
      @NonNull TextView tvProtocal, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvVipDesc, @NonNull TextView tvWhatsapp,
      @NonNull StrokedTextView userStatus) {
    this.rootView = rootView;
    this.btnGotoSub = btnGotoSub;
    this.contentView = contentView;
    this.flTopHeader = flTopHeader;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llPayMethods = llPayMethods;
    this.payGoogle = payGoogle;
    this.rlSkus = rlSkus;
    this.titleBar = titleBar;
    this.tvPayMode = tvPayMode;
    this.tvProtocal = tvProtocal;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvVipDesc = tvVipDesc;
    this.tvWhatsapp = tvWhatsapp;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSubscriptionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only contributes layout params; a caller
    // passing true must pass a non-null parent.
    View root = inflater.inflate(R.layout.act_subscription_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSubscriptionCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the absent view. For
      // example, if btn_goto_sub is found but content_view is not, id equals R.id.content_view
      // when the block is left.
      id = R.id.btn_goto_sub;
      TextView btnGotoSub = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSub == null) {
        break missingId;
      }

      id = R.id.content_view;
      DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fl_top_header;
      FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTopHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_pay_methods;
      LinearLayout llPayMethods = ViewBindings.findChildViewById(rootView, id);
      if (llPayMethods == null) {
        break missingId;
      }

      id = R.id.pay_google;
      // The lookup is generic, so the declared PayModeItemView type decides the result type, and
      // the view with this id must be of that type.
      PayModeItemView payGoogle = ViewBindings.findChildViewById(rootView, id);
      if (payGoogle == null) {
        break missingId;
      }

      id = R.id.rl_skus;
      RecyclerView rlSkus = ViewBindings.findChildViewById(rootView, id);
      if (rlSkus == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pay_mode;
      TextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMode == null) {
        break missingId;
      }

      id = R.id.tv_protocal;
      TextView tvProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocal == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.user_status;
      StrokedTextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind accepts only trees whose root has that
      // type.
      return new ActSubscriptionCenterBinding((ConstraintLayout) rootView, btnGotoSub, contentView,
          flTopHeader, ivBack, ivRight, llPayMethods, payGoogle, rlSkus, titleBar, tvPayMode,
          tvProtocal, tvTips, tvTitle, tvVipDesc, tvWhatsapp, userStatus);
    }
    // Converts the last id tried into its resource name, so the message ends with id/content_view
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
