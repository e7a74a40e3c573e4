/*
 * Binds the children of the app_vip_dialog_layout resource to typed final fields, so callers can
 * reach them without repeated lookups. inflate adds the layout's views straight into a given
 * parent and then hands that parent to bind. bind searches it for fourteen required ids in a fixed
 * order. It returns a binding only when every lookup succeeds; the first id not found stops the
 * search and ends in a NullPointerException naming that id. getRoot gives back whatever view bind
 * was called with, which after inflate is the caller's parent.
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

import com.norretro.strokedtextview.StrokedTextView;

import org.quavitix.app.R;
import org.dalsano.billing.itemview.SimpleSKUItemView;
import org.dalsano.core.app.widget.MiniCountDownView;

public final class AppVipDialogLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when built through inflate this is the caller's own parent, not
   * a view created from the layout, so getRoot returns a container the caller already owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBgLogo;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clTopImgBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final ImageView ivAdTopLogo;

  @NonNull
  public final LinearLayout llSkuList;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final MiniCountDownView mcvCountdown;

  @NonNull
  public final SimpleSKUItemView sku01;

  @NonNull
  public final SimpleSKUItemView sku02;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFreeStatus;

  @NonNull
  public final StrokedTextView tvTitle;

  /**
   * Private, and bind is its only caller, which reaches it only after all fourteen lookups return
   * non-null, so every public field refers to a real view.
   */
  private AppVipDialogLayoutBinding(@NonNull View rootView, @NonNull ImageView btnBgLogo,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout clTopImgBar,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivAdLogo,
      @NonNull ImageView ivAdTopLogo, @NonNull LinearLayout llSkuList,
      @NonNull LinearLayout llTopBar, @NonNull MiniCountDownView mcvCountdown,
      @NonNull SimpleSKUItemView sku01, @NonNull SimpleSKUItemView sku02, @NonNull TextView tvDesc,
      @NonNull TextView tvFreeStatus, @NonNull StrokedTextView tvTitle) {
    this.rootView = rootView;
    this.btnBgLogo = btnBgLogo;
    this.btnClose = btnClose;
    this.clTopImgBar = clTopImgBar;
    this.contentLayout = contentLayout;
    this.ivAdLogo = ivAdLogo;
    this.ivAdTopLogo = ivAdTopLogo;
    this.llSkuList = llSkuList;
    this.llTopBar = llTopBar;
    this.mcvCountdown = mcvCountdown;
    this.sku01 = sku01;
    this.sku02 = sku02;
    this.tvDesc = tvDesc;
    this.tvFreeStatus = tvFreeStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns rootView unchanged; no lookup happens here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test makes a null
    // parent fail with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent itself, so the return value is not needed.
    inflater.inflate(R.layout.app_vip_dialog_layout, parent);
    // Binding against parent works because the layout's views now live inside it, and bind
    // searches parent's children for each id.
    return bind(parent);
  }

  @NonNull
  public static AppVipDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step stores its id before the lookup, so when a break leaves the block, id still holds
    // the id that failed; for example, if btn_bg_logo and btn_close are found but cl_top_img_bar
    // is not, the third break leaves id equal to R.id.cl_top_img_bar.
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

      id = R.id.cl_top_img_bar;
      ConstraintLayout clTopImgBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopImgBar == null) {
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

      id = R.id.tv_title;
      StrokedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the fourteen checks broke out, and the return skips the error
      // path below.
      return new AppVipDialogLayoutBinding(rootView, btnBgLogo, btnClose, clTopImgBar,
          contentLayout, ivAdLogo, ivAdTopLogo, llSkuList, llTopBar, mcvCountdown, sku01, sku02,
          tvDesc, tvFreeStatus, tvTitle);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "org.quavitix.app:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers need no catch
    // block, but a layout lacking any of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
