/*
 * Binds six views of the subscription item layout, among them a corner label, an offer detail view
 * and a content frame, into typed fields. inflate() adds the layout's children directly into
 * parent and binds parent itself, so getRoot() returns the caller's container, typed only as View.
 * bind() looks up each id under the root in a fixed order and constructs the binding only when all
 * six are present; otherwise it throws with the name of the first missing id.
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
import org.dalsano.billing.itemview.OfferDetailItemView;
import org.dalsano.core.app.widget.CornerLabelView;

public final class SkuSubsItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CornerLabelView clvLabel;

  @NonNull
  public final OfferDetailItemView defaultOfferDetailView;

  @NonNull
  public final TextView rightsTip;

  @NonNull
  public final FrameLayout scContent;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtItemTitle;

  private SkuSubsItemViewLayoutBinding(@NonNull View rootView, @NonNull CornerLabelView clvLabel,
      @NonNull OfferDetailItemView defaultOfferDetailView, @NonNull TextView rightsTip,
      @NonNull FrameLayout scContent, @NonNull TextView txtDesc, @NonNull TextView txtItemTitle) {
    this.rootView = rootView;
    this.clvLabel = clvLabel;
    this.defaultOfferDetailView = defaultOfferDetailView;
    this.rightsTip = rightsTip;
    this.scContent = scContent;
    this.txtDesc = txtDesc;
    this.txtItemTitle = txtItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuSubsItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check turns a null parent into a NullPointerException that names the argument, before
    // any inflation work happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the children and returns parent, and the result is
    // ignored because bind() needs only the container that now holds the ids.
    inflater.inflate(R.layout.sku_subs_item_view_layout, parent);
      return bind(parent);
  }

  @NonNull
  public static SkuSubsItemViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clv_label;
      CornerLabelView clvLabel = ViewBindings.findChildViewById(rootView, id);
      if (clvLabel == null) {
        break missingId;
      }

      id = R.id.default_offer_detail_view;
      OfferDetailItemView defaultOfferDetailView = ViewBindings.findChildViewById(rootView, id);
      if (defaultOfferDetailView == null) {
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

      return new SkuSubsItemViewLayoutBinding(rootView, clvLabel, defaultOfferDetailView, rightsTip,
          scContent, txtDesc, txtItemTitle);
    }
    // This is reached only by a break, with id still set to the failed lookup; getResourceName
    // yields the full package:type/name form and throws Resources.NotFoundException for an id it
    // does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
