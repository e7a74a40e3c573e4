/*
 * Binds the same four text-view IDs and field names as SkuItemPriceViewWidgetBinding, but inflates
 * R.layout.sku_item_price_view_widget_bk. inflate attaches that layout to a required parent and
 * binds the parent, so the root is the container. bind throws NullPointerException naming the
 * first absent ID. Because the fields match, code that fills these views works with either binding
 * once the object is created.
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

public final class SkuItemPriceViewWidgetBkBinding implements ViewBinding {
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
   * Only bind calls this, after all four lookups succeed.
   */
  private SkuItemPriceViewWidgetBkBinding(@NonNull View rootView, @NonNull TextView tvBasePrice,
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
  public static SkuItemPriceViewWidgetBkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, because attaching needs a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views go straight into parent, and repeated calls add duplicates that bind
    // resolves by first match.
    inflater.inflate(R.layout.sku_item_price_view_widget_bk, parent);
    return bind(parent);
  }

  @NonNull
  public static SkuItemPriceViewWidgetBkBinding bind(@NonNull View rootView) {
    int id;
    // The first null ends the block; for example, with tv_base_price missing, no other lookup runs
    // and tv_base_price is reported.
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

      return new SkuItemPriceViewWidgetBkBinding(rootView, tvBasePrice, tvBasePriceTip, tvPrice,
          tvPriceTip);
    }
    // Produces a readable resource name from the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
