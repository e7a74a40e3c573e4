package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.dalsano.billing.itemview.SKUItemPriceView;
import org.dalsano.core.app.widget.CornerLabelView;
import org.dalsano.core.app.widget.MiniCountDownView;

import org.quavitix.app.R;

/**
 * View binding for full_sku_item_view_layout.
 */
public final class FullSkuItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGotopay;

  @NonNull
  public final CornerLabelView clvLabel;

  @NonNull
  public final TextView fullRights;

  @NonNull
  public final TextView payInfo;

  @NonNull
  public final TextView skuItemTitle;

  @NonNull
  public final SKUItemPriceView skuPriceView;

  @NonNull
  public final MiniCountDownView tvCountdown;

  private FullSkuItemViewLayoutBinding(@NonNull View rootView, @NonNull ImageView btnClose, @NonNull TextView btnGotopay, @NonNull CornerLabelView clvLabel, @NonNull TextView fullRights, @NonNull TextView payInfo, @NonNull TextView skuItemTitle, @NonNull SKUItemPriceView skuPriceView, @NonNull MiniCountDownView tvCountdown) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGotopay = btnGotopay;
    this.clvLabel = clvLabel;
    this.fullRights = fullRights;
    this.payInfo = payInfo;
    this.skuItemTitle = skuItemTitle;
    this.skuPriceView = skuPriceView;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullSkuItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge layout: its views are added straight to parent, which becomes the binding root.
    inflater.inflate(R.layout.full_sku_item_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FullSkuItemViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_gotopay;
      TextView btnGotopay = ViewBindings.findChildViewById(rootView, id);
      if (btnGotopay == null) {
        break missingId;
      }

      id = R.id.clv_label;
      CornerLabelView clvLabel = ViewBindings.findChildViewById(rootView, id);
      if (clvLabel == null) {
        break missingId;
      }

      id = R.id.full_rights;
      TextView fullRights = ViewBindings.findChildViewById(rootView, id);
      if (fullRights == null) {
        break missingId;
      }

      id = R.id.pay_info;
      TextView payInfo = ViewBindings.findChildViewById(rootView, id);
      if (payInfo == null) {
        break missingId;
      }

      id = R.id.sku_item_title;
      TextView skuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuItemTitle == null) {
        break missingId;
      }

      id = R.id.sku_price_view;
      SKUItemPriceView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      MiniCountDownView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      return new FullSkuItemViewLayoutBinding(rootView, btnClose, btnGotopay, clvLabel, fullRights, payInfo, skuItemTitle, skuPriceView, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
