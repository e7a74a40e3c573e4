/*
 * Binds twenty-two child views of the drama_player_vip_lock_view_part1 layout to typed final
 * fields, so callers can reach them without repeated lookups. inflate adds the layout's views
 * straight into the given parent, then hands that same parent to bind, so the parent becomes the
 * binding's root. bind looks each view up under the root in a fixed order. It either builds the
 * binding with all of them or throws on the first one that is absent. Once built, the binding
 * holds only these references and no other state.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.billing.itemview.SimpleSKUItemView;
import org.dalsano.core.app.widget.CornerLabelView;
import org.dalsano.core.app.widget.MiniCountDownView;

public final class DramaPlayerVipLockViewPart1Binding implements ViewBinding {
  /**
   * The view passed to bind; when created through inflate it is the caller's parent, not a view
   * inflated from the layout, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field below is set once by the constructor from a lookup in bind, so in any built
   * binding none of them is null.
   */
  @NonNull
  public final ImageView btnBgLogo;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView cbAutoConsume;

  @NonNull
  public final ConstraintLayout clTopImgBar;

  @NonNull
  public final CornerLabelView clvOfferLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final ImageView ivAdTopLogo;

  @NonNull
  public final ImageView ivCheckAutoConsume;

  @NonNull
  public final LinearLayout llCheckAutoConsumeUnlocktickets;

  @NonNull
  public final LinearLayout llSkuList;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final MiniCountDownView mcvCountdown;

  @NonNull
  public final TextView payAndPlay;

  /**
   * sku01 and sku02 share one type and are told apart only by the ids sku_01 and sku_02, so
   * swapping those ids in the layout swaps which field points at which view.
   */
  @NonNull
  public final SimpleSKUItemView sku01;

  @NonNull
  public final SimpleSKUItemView sku02;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFreeStatus;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchAdPlay;

  /**
   * Private so that bind is the only way to build one; it stores the root and each looked-up view
   * unchanged.
   */
  private DramaPlayerVipLockViewPart1Binding(@NonNull View rootView, @NonNull ImageView btnBgLogo,
      @NonNull ImageView btnClose, @NonNull TextView cbAutoConsume,
      @NonNull ConstraintLayout clTopImgBar, @NonNull CornerLabelView clvOfferLabel,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivAdLogo,
      @NonNull ImageView ivAdTopLogo, @NonNull ImageView ivCheckAutoConsume,
      @NonNull LinearLayout llCheckAutoConsumeUnlocktickets, @NonNull LinearLayout llSkuList,
      @NonNull LinearLayout llTopBar, @NonNull MiniCountDownView mcvCountdown,
      @NonNull TextView payAndPlay, @NonNull SimpleSKUItemView sku01,
      @NonNull SimpleSKUItemView sku02, @NonNull TextView tvDesc, @NonNull TextView tvFreeStatus,
      @NonNull TextView tvOffer, @NonNull TextView tvOpenVip, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchAdPlay) {
    this.rootView = rootView;
    this.btnBgLogo = btnBgLogo;
    this.btnClose = btnClose;
    this.cbAutoConsume = cbAutoConsume;
    this.clTopImgBar = clTopImgBar;
    this.clvOfferLabel = clvOfferLabel;
    this.contentLayout = contentLayout;
    this.ivAdLogo = ivAdLogo;
    this.ivAdTopLogo = ivAdTopLogo;
    this.ivCheckAutoConsume = ivCheckAutoConsume;
    this.llCheckAutoConsumeUnlocktickets = llCheckAutoConsumeUnlocktickets;
    this.llSkuList = llSkuList;
    this.llTopBar = llTopBar;
    this.mcvCountdown = mcvCountdown;
    this.payAndPlay = payAndPlay;
    this.sku01 = sku01;
    this.sku02 = sku02;
    this.tvDesc = tvDesc;
    this.tvFreeStatus = tvFreeStatus;
    this.tvOffer = tvOffer;
    this.tvOpenVip = tvOpenVip;
    this.tvTitle = tvTitle;
    this.tvWatchAdPlay = tvWatchAdPlay;
  }

  /**
   * Returns the stored root, which after inflate is the parent passed in and so already has its
   * place in the view tree.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the two-argument LayoutInflater.inflate attaches the inflated views
   * to it and it then serves as the root; the null check throws before anything is inflated.
   */
  @NonNull
  public static DramaPlayerVipLockViewPart1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not kept, because with a non-null parent it is that parent; bind then
    // searches under it.
    inflater.inflate(R.layout.drama_player_vip_lock_view_part1, parent);
    return bind(parent);
  }

  /**
   * Stores each id in id before its lookup, and a null result breaks out of the labeled block,
   * skipping the constructor. Example: if btn_bg_logo and btn_close are found but cb_auto_consume
   * is not, id still holds R.id.cb_auto_consume when the break runs, and that is the name
   * reported. A view found under the right id but of another class fails at the typed assignment
   * with a ClassCastException instead.
   */
  @NonNull
  public static DramaPlayerVipLockViewPart1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named.
    int id;
    // Every lookup sits inside this block so one break from any step lands on the shared error
    // path after it; reaching the return means all twenty-two views were found.
    missingId: {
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

      id = R.id.cb_auto_consume;
      TextView cbAutoConsume = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoConsume == null) {
        break missingId;
      }

      id = R.id.cl_top_img_bar;
      ConstraintLayout clTopImgBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopImgBar == null) {
        break missingId;
      }

      id = R.id.clv_offer_label;
      CornerLabelView clvOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (clvOfferLabel == null) {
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

      id = R.id.iv_ad_top_logo;
      ImageView ivAdTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTopLogo == null) {
        break missingId;
      }

      id = R.id.iv_check_auto_consume;
      ImageView ivCheckAutoConsume = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAutoConsume == null) {
        break missingId;
      }

      id = R.id.ll_check_auto_consume_unlocktickets;
      LinearLayout llCheckAutoConsumeUnlocktickets = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAutoConsumeUnlocktickets == null) {
        break missingId;
      }

      id = R.id.ll_sku_list;
      LinearLayout llSkuList = ViewBindings.findChildViewById(rootView, id);
      if (llSkuList == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.mcv_countdown;
      MiniCountDownView mcvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (mcvCountdown == null) {
        break missingId;
      }

      id = R.id.pay_and_play;
      TextView payAndPlay = ViewBindings.findChildViewById(rootView, id);
      if (payAndPlay == null) {
        break missingId;
      }

      id = R.id.sku_01;
      SimpleSKUItemView sku01 = ViewBindings.findChildViewById(rootView, id);
      if (sku01 == null) {
        break missingId;
      }

      id = R.id.sku_02;
      SimpleSKUItemView sku02 = ViewBindings.findChildViewById(rootView, id);
      if (sku02 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_free_status;
      TextView tvFreeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeStatus == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad_play;
      TextView tvWatchAdPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdPlay == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several parameters share a
      // type, so a swapped pair would still compile and bind the wrong view.
      return new DramaPlayerVipLockViewPart1Binding(rootView, btnBgLogo, btnClose, cbAutoConsume,
          clTopImgBar, clvOfferLabel, contentLayout, ivAdLogo, ivAdTopLogo, ivCheckAutoConsume,
          llCheckAutoConsumeUnlocktickets, llSkuList, llTopBar, mcvCountdown, payAndPlay, sku01,
          sku02, tvDesc, tvFreeStatus, tvOffer, tvOpenVip, tvTitle, tvWatchAdPlay);
    }
    // Runs only after a break, turning the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException with "Missing required view with ID: " plus that name, so a
    // layout lacking any one of these views never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
