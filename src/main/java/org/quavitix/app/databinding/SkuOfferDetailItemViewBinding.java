/*
 * Binds an item that shows a title text and a LinearLayout of durations. inflate attaches
 * R.layout.sku_offer_detail_item_view to a required parent and binds the parent. bind checks both
 * IDs and throws NullPointerException naming the first one missing.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class SkuOfferDetailItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as LinearLayout, so a view of another type under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llOfferDurations;

  @NonNull
  public final TextView tvOfferTitle;

  private SkuOfferDetailItemViewBinding(@NonNull View rootView,
      @NonNull LinearLayout llOfferDurations, @NonNull TextView tvOfferTitle) {
    this.rootView = rootView;
    this.llOfferDurations = llOfferDurations;
    this.tvOfferTitle = tvOfferTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuOfferDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parents fail here, before inflating, because the layout must attach to a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so a second call adds a second title and list, and bind picks the
    // first of each.
    inflater.inflate(R.layout.sku_offer_detail_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SkuOfferDetailItemViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, when ll_offer_durations is absent, tv_offer_title is never searched and the
    // durations ID is reported.
    missingId: {
      id = R.id.ll_offer_durations;
      LinearLayout llOfferDurations = ViewBindings.findChildViewById(rootView, id);
      if (llOfferDurations == null) {
        break missingId;
      }

      id = R.id.tv_offer_title;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      return new SkuOfferDetailItemViewBinding(rootView, llOfferDurations, tvOfferTitle);
    }
    // Resolves the missing ID's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
