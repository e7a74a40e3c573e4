/*
 * Binds the four text views of the price widget layout, two for prices and two for their tips, as
 * typed fields. inflate attaches R.layout.sku_item_price_view_widget to a required parent and
 * binds that parent. bind throws on the first missing ID, so a returned object always has all four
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

public final class SkuItemPriceViewWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvBasePriceTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  /**
   * Receives only views that bind has already confirmed exist.
   */
  private SkuItemPriceViewWidgetBinding(@NonNull View rootView, @NonNull TextView tvBasePrice,
      @NonNull TextView tvBasePriceTip, @NonNull TextView tvPrice, @NonNull TextView tvPriceTip) {
    this.rootView = rootView;
    this.tvBasePrice = tvBasePrice;
    this.tvBasePriceTip = tvBasePriceTip;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuItemPriceViewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null container, since the layout is attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches directly into parent, so the container is also the binding's root.
    inflater.inflate(R.layout.sku_item_price_view_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static SkuItemPriceViewWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order base price, base price tip, price, price tip; for example, if only
    // tv_price_tip is absent, the first three are found and tv_price_tip is named.
    missingId: {
      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_base_price_tip;
      TextView tvBasePriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePriceTip == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      return new SkuItemPriceViewWidgetBinding(rootView, tvBasePrice, tvBasePriceTip, tvPrice,
          tvPriceTip);
    }
    // Translates the missing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
