/*
 * Binds the three text views of the offer duration item layout into typed fields. inflate()
 * inflates the layout straight into the given parent and then binds that parent, so the parent
 * must be non-null and is what getRoot() returns. bind() on its own can wrap any view that already
 * contains the three ids, and it reaches the private constructor only after every lookup succeeds.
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

public final class SkuOfferDurationItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvOfferDurationDate;

  @NonNull
  public final TextView tvOfferDurationInfo;

  @NonNull
  public final TextView tvOfferDurationTitle;

  private SkuOfferDurationItemViewBinding(@NonNull View rootView,
      @NonNull TextView tvOfferDurationDate, @NonNull TextView tvOfferDurationInfo,
      @NonNull TextView tvOfferDurationTitle) {
    this.rootView = rootView;
    this.tvOfferDurationDate = tvOfferDurationDate;
    this.tvOfferDurationInfo = tvOfferDurationInfo;
    this.tvOfferDurationTitle = tvOfferDurationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuOfferDurationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent and returns parent, which
    // is why the next line binds parent rather than a separate root.
    inflater.inflate(R.layout.sku_offer_duration_item_view, parent);
      return bind(parent);
  }

  @NonNull
  public static SkuOfferDurationItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order date, info, title, and id always holds the id just tried, so
    // breaking out reports the first one absent; for example, a layout that lacks only the info
    // view fails with that view's resource name.
    missingId: {
      id = R.id.tv_offer_duration_date;
      TextView tvOfferDurationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDurationDate == null) {
        break missingId;
      }

      id = R.id.tv_offer_duration_info;
      TextView tvOfferDurationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDurationInfo == null) {
        break missingId;
      }

      id = R.id.tv_offer_duration_title;
      TextView tvOfferDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDurationTitle == null) {
        break missingId;
      }

      return new SkuOfferDurationItemViewBinding(rootView, tvOfferDurationDate, tvOfferDurationInfo,
          tvOfferDurationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
