/*
 * Gives typed access to seven views of the bk item layout: one details text button, a corner
 * label, two rights texts, a marquee title, a price view and a countdown. Its flow is the same as
 * SimpleSkuItemViewLayoutBinding: inflate attaches the layout to the given container and binds
 * that container, and bind checks every ID before building the holder. It has no btnGotopay or
 * btnMoreRights field, so code that switches between the two bindings must not rely on those
 * views.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.billing.itemview.SKUItemPriceView;
import org.dalsano.core.app.widget.AlwaysMarqueeTextView;
import org.dalsano.core.app.widget.CornerLabelView;
import org.dalsano.core.app.widget.MiniCountDownView;

public final class SimpleSkuItemViewLayoutBkBinding implements ViewBinding {
  /**
   * The view passed to bind, which after inflate is the container the views were added to, not an
   * item-specific root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final CornerLabelView clvLabel;

  @NonNull
  public final TextView rightsTipTitle;

  @NonNull
  public final TextView rightsTips;

  @NonNull
  public final AlwaysMarqueeTextView skuItemTitle;

  @NonNull
  public final SKUItemPriceView skuPriceView;

  @NonNull
  public final MiniCountDownView tvCountdown;

  private SimpleSkuItemViewLayoutBkBinding(@NonNull View rootView, @NonNull TextView btnDetails,
      @NonNull CornerLabelView clvLabel, @NonNull TextView rightsTipTitle,
      @NonNull TextView rightsTips, @NonNull AlwaysMarqueeTextView skuItemTitle,
      @NonNull SKUItemPriceView skuPriceView, @NonNull MiniCountDownView tvCountdown) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.clvLabel = clvLabel;
    this.rightsTipTitle = rightsTipTitle;
    this.rightsTips = rightsTips;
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
  public static SimpleSkuItemViewLayoutBkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null container before inflating, because this path can only attach the layout to
    // an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent at once; repeated calls stack duplicate views inside
    // it.
    inflater.inflate(R.layout.simple_sku_item_view_layout_bk, parent);
    // Binds the container, so lookups find the children that were just added, or earlier ones with
    // the same IDs that come first in child order.
    return bind(parent);
  }

  @NonNull
  public static SimpleSkuItemViewLayoutBkBinding bind(@NonNull View rootView) {
    int id;
    // btn_details is checked first, so when it and later views are all absent the message names
    // only btn_details.
    missingId: {
      id = R.id.btn_details;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.clv_label;
      CornerLabelView clvLabel = ViewBindings.findChildViewById(rootView, id);
      if (clvLabel == null) {
        break missingId;
      }

      id = R.id.rights_tip_title;
      TextView rightsTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightsTipTitle == null) {
        break missingId;
      }

      id = R.id.rights_tips;
      TextView rightsTips = ViewBindings.findChildViewById(rootView, id);
      if (rightsTips == null) {
        break missingId;
      }

      id = R.id.sku_item_title;
      AlwaysMarqueeTextView skuItemTitle = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seven lookups returned non-null views.
      return new SimpleSkuItemViewLayoutBkBinding(rootView, btnDetails, clvLabel, rightsTipTitle,
          rightsTips, skuItemTitle, skuPriceView, tvCountdown);
    }
    // Converts the last attempted ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
