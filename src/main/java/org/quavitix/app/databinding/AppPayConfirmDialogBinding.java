/*
 * Inflates the app_pay_confirm_dialog layout and keeps typed references to its LinearLayout root
 * and thirteen child views, so callers reach the views through fields instead of repeated lookups.
 * Both inflate overloads end in bind, which resolves each child by id once and either returns a
 * fully filled instance or throws. Callers typically inflate, hand getRoot to the dialog, then set
 * up the views through the fields.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretro.strokedtextview.StrokedTextView;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.gradientextview.GradienTextView;

/**
 * The constructor is private, so instances come only from bind, and every field is final, tied to
 * the views found at that time.
 */
public final class AppPayConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout llOfferDurations;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final GradienTextView tvAdSkuTip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final StrokedTextView tvName;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice0;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipHint;

  private AppPayConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnPayNow, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout llOfferDurations, @NonNull TextView tvAd,
      @NonNull GradienTextView tvAdSkuTip, @NonNull TextView tvDesc, @NonNull StrokedTextView tvName,
      @NonNull TextView tvPayInfo, @NonNull TextView tvPrice, @NonNull TextView tvPrice0,
      @NonNull TextView tvTip, @NonNull TextView tvTipHint) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPayNow = btnPayNow;
    this.contentLayout = contentLayout;
    this.llOfferDurations = llOfferDurations;
    this.tvAd = tvAd;
    this.tvAdSkuTip = tvAdSkuTip;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPayInfo = tvPayInfo;
    this.tvPrice = tvPrice;
    this.tvPrice0 = tvPrice0;
    this.tvTip = tvTip;
    this.tvTipHint = tvTipHint;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPayConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent-derived layout params;
    // the caller places it in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPayConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params suited to it, while
    // attaching is forced off here and done separately below; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.app_pay_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPayConfirmDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each id is assigned before its lookup, so a break out of this labeled block leaves id naming
    // the view that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both btn_close and tv_tip are
      // absent, the message names only btn_close.
      id = R.id.btn_close;
      // findChildViewById searches rootView's children, so the root's own id is never matched.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      TextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_offer_durations;
      LinearLayout llOfferDurations = ViewBindings.findChildViewById(rootView, id);
      if (llOfferDurations == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_sku_tip;
      GradienTextView tvAdSkuTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSkuTip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      StrokedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_0;
      TextView tvPrice0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice0 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_hint;
      TextView tvTipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTipHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new AppPayConfirmDialogBinding((LinearLayout) rootView, btnClose, btnPayNow,
          contentLayout, llOfferDurations, tvAd, tvAdSkuTip, tvDesc, tvName, tvPayInfo, tvPrice,
          tvPrice0, tvTip, tvTipHint);
    }
    // getResourceName turns the numeric id into package:type/entry form, such as
    // org.quavitix.app:id/tv_price, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
