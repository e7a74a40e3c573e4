/*
 * Inflates or wraps the billing_sku_item_layout tree and exposes ten of its child views as final
 * fields beside the CardView root. Both inflate overloads end in bind. bind looks up each child by
 * id and, on the first one it cannot find, throws instead of returning, so a binding never holds a
 * null view. Callers read the widgets from the public fields and place getRoot into whatever
 * container shows the item.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretro.strokedtextview.StrokedTextView;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.ATERadioButton;
import org.dalsano.core.app.widget.CountDownLinearLayout;
import org.dalsano.core.app.widget.gradientextview.GradienTextView;

public final class BillingSkuItemLayoutBinding implements ViewBinding {
    /**
     * bind casts the root to CardView. If the layout's top element is another type, bind fails
     * there with a ClassCastException rather than with the missing-view error.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CountDownLinearLayout llLimitedFreeOffer;

    @NonNull
    public final ATERadioButton rbCheck;

    @NonNull
    public final Space space1;

    @NonNull
    public final TextView tvAd;

    @NonNull
    public final GradienTextView tvAdSkupTip;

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

    private BillingSkuItemLayoutBinding(@NonNull CardView rootView,
            @NonNull CountDownLinearLayout llLimitedFreeOffer, @NonNull ATERadioButton rbCheck,
            @NonNull Space space1, @NonNull TextView tvAd, @NonNull GradienTextView tvAdSkupTip,
            @NonNull TextView tvDesc, @NonNull StrokedTextView tvName,
            @NonNull TextView tvPayInfo, @NonNull TextView tvPrice, @NonNull TextView tvPrice0) {
        this.rootView = rootView;
        this.llLimitedFreeOffer = llLimitedFreeOffer;
        this.rbCheck = rbCheck;
        this.space1 = space1;
        this.tvAd = tvAd;
        this.tvAdSkupTip = tvAdSkupTip;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvPayInfo = tvPayInfo;
        this.tvPrice = tvPrice;
        this.tvPrice0 = tvPrice0;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BillingSkuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated root gets no layout params from a
        // parent; the caller supplies them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillingSkuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always runs with attach set to false and the attach is done by hand below. A
        // non-null parent still supplies the root's layout params. When attachToParent is true,
        // parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.billing_sku_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillingSkuItemLayoutBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so the error can name the missing view.
        int id;
        // Each lookup either breaks out of this block on a null result or falls through to the
        // next one. Lookups run in field order, so only the first missing view is reported: if
        // both tv_desc and tv_price are absent, the message names tv_desc.
        missingId: {
            id = R.id.ll_limited_free_offer;
            // ViewBindings.findChildViewById searches the views below rootView and not rootView
            // itself. The typed assignment throws ClassCastException if the view with this id is
            // not a CountDownLinearLayout.
            CountDownLinearLayout llLimitedFreeOffer = ViewBindings.findChildViewById(rootView, id);
            if (llLimitedFreeOffer == null) {
                break missingId;
            }

            id = R.id.rb_check;
            ATERadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
            if (rbCheck == null) {
                break missingId;
            }

            id = R.id.space_1;
            Space space1 = ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.tv_ad;
            TextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            id = R.id.tv_ad_skup_tip;
            GradienTextView tvAdSkupTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAdSkupTip == null) {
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

            // The cast requires the root to be a CardView, matching the type getRoot declares.
            return new BillingSkuItemLayoutBinding((CardView) rootView, llLimitedFreeOffer, rbCheck,
                    space1, tvAd, tvAdSkupTip, tvDesc, tvName, tvPayInfo, tvPrice, tvPrice0);
        }
        // Reached only through a break. getResourceName yields a name of the form
        // package:id/entry, so a missing tv_price gives a message ending in :id/tv_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
