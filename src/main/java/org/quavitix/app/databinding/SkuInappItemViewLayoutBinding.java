/*
 * Binds the in-app item layout, exposing a corner label, a rights tip, a content FrameLayout,
 * description and title texts, and a price view as typed fields. inflate attaches the layout to a
 * required parent and binds that parent, so getRoot returns the container. bind checks all six IDs
 * in a fixed order and throws NullPointerException naming the first one that is missing.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.billing.itemview.SKUItemPriceView;
import org.dalsano.core.app.widget.CornerLabelView;

public final class SkuInappItemViewLayoutBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate this is the caller's container rather than a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CornerLabelView clvLabel;

  @NonNull
  public final TextView rightsTip;

  /**
   * Typed as FrameLayout, so the view with this ID must be a FrameLayout or subclass; any other
   * type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout scContent;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtItemTitle;

  @NonNull
  public final SKUItemPriceView txtPrice;

  private SkuInappItemViewLayoutBinding(@NonNull View rootView, @NonNull CornerLabelView clvLabel,
      @NonNull TextView rightsTip, @NonNull FrameLayout scContent, @NonNull TextView txtDesc,
      @NonNull TextView txtItemTitle, @NonNull SKUItemPriceView txtPrice) {
    this.rootView = rootView;
    this.clvLabel = clvLabel;
    this.rightsTip = rightsTip;
    this.scContent = scContent;
    this.txtDesc = txtDesc;
    this.txtItemTitle = txtItemTitle;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuInappItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because the layout is attached to this parent and cannot be inflated
    // without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the new views to parent immediately; calling this twice leaves two copies, and bind
    // would pick the first match for each ID.
    inflater.inflate(R.layout.sku_inapp_item_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SkuInappItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if rights_tip is missing, only clv_label was found, so the four later lookups
    // are skipped and rights_tip is reported.
    missingId: {
      id = R.id.clv_label;
      CornerLabelView clvLabel = ViewBindings.findChildViewById(rootView, id);
      if (clvLabel == null) {
        break missingId;
      }

      id = R.id.rights_tip;
      TextView rightsTip = ViewBindings.findChildViewById(rootView, id);
      if (rightsTip == null) {
        break missingId;
      }

      id = R.id.sc_content;
      FrameLayout scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_item_title;
      TextView txtItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTitle == null) {
        break missingId;
      }

      id = R.id.txt_price;
      SKUItemPriceView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new SkuInappItemViewLayoutBinding(rootView, clvLabel, rightsTip, scContent, txtDesc,
          txtItemTitle, txtPrice);
    }
    // Looks up the name of the ID that failed so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
