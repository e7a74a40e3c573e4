/*
 * Exposes eight views of an item layout as typed fields: two text buttons, a corner label, two
 * rights texts, a marquee title, a price view and a countdown. inflate adds the layout's views
 * directly into a caller-supplied container and then binds that container, so the binding's root
 * is the container itself and not a new child. bind checks each required ID in turn and throws on
 * the first one that is absent, so a returned binding always has all eight fields set.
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

public final class SimpleSkuItemViewLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the parent container, which may also hold
   * unrelated children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnGotopay;

  @NonNull
  public final TextView btnMoreRights;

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

  private SimpleSkuItemViewLayoutBinding(@NonNull View rootView, @NonNull TextView btnGotopay,
      @NonNull TextView btnMoreRights, @NonNull CornerLabelView clvLabel,
      @NonNull TextView rightsTipTitle, @NonNull TextView rightsTips,
      @NonNull AlwaysMarqueeTextView skuItemTitle, @NonNull SKUItemPriceView skuPriceView,
      @NonNull MiniCountDownView tvCountdown) {
    this.rootView = rootView;
    this.btnGotopay = btnGotopay;
    this.btnMoreRights = btnMoreRights;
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
  public static SimpleSkuItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check fails fast with a message
    // naming the argument instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it, so each call
    // adds another copy to the same container.
    inflater.inflate(R.layout.simple_sku_item_view_layout, parent);
    // Binding the parent finds the newly added children. If the parent already held views with the
    // same IDs, each lookup takes the first match in child order, which may be an older copy.
    return bind(parent);
  }

  @NonNull
  public static SimpleSkuItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first absent ID in the listed order. For example, with btn_more_rights missing,
    // only btn_gotopay was found, and id still holds R.id.btn_more_rights for the message.
    missingId: {
      id = R.id.btn_gotopay;
      TextView btnGotopay = ViewBindings.findChildViewById(rootView, id);
      if (btnGotopay == null) {
        break missingId;
      }

      id = R.id.btn_more_rights;
      TextView btnMoreRights = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreRights == null) {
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

      // No cast is needed because the root is kept as a plain View, so any container type is
      // accepted.
      return new SimpleSkuItemViewLayoutBinding(rootView, btnGotopay, btnMoreRights, clvLabel,
          rightsTipTitle, rightsTips, skuItemTitle, skuPriceView, tvCountdown);
    }
    // Resolves the failing ID to its resource name so the NullPointerException identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
