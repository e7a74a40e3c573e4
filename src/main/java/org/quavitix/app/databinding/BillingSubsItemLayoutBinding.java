/*
 * Inflates or wraps the billing_subs_item_layout tree, a CardView root with an ImageView, a
 * LinearLayout and six TextViews found by id. The inflate overloads inflate the layout detached,
 * optionally add the root to the given parent, and then pass it to bind. bind returns a fully
 * filled binding or throws, naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class BillingSubsItemLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as LinearLayout, so the plans_view_list element must be a LinearLayout or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout plansViewList;

    @NonNull
    public final TextView tvAutoRenew;

    @NonNull
    public final TextView tvItemBrief;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSubManage;

    @NonNull
    public final TextView tvSubStatus;

    /**
     * Reached only from bind once all eight lookups have returned views. Six of the parameters are
     * TextView, so the argument order in bind must stay in step with this list.
     */
    private BillingSubsItemLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout plansViewList, @NonNull TextView tvAutoRenew,
            @NonNull TextView tvItemBrief, @NonNull TextView tvItemName, @NonNull TextView tvPrice,
            @NonNull TextView tvSubManage, @NonNull TextView tvSubStatus) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.plansViewList = plansViewList;
        this.tvAutoRenew = tvAutoRenew;
        this.tvItemBrief = tvItemBrief;
        this.tvItemName = tvItemName;
        this.tvPrice = tvPrice;
        this.tvSubManage = tvSubManage;
        this.tvSubStatus = tvSubStatus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BillingSubsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach mean the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillingSubsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false during inflation and done manually below. With attachToParent
        // true, a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.billing_subs_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillingSubsItemLayoutBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so the error can name the missing view.
        int id;
        // Lookups run from iv_icon to tv_sub_status. The first null result breaks out, leaving
        // that lookup's id in id for the error below; later views are never searched.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.plans_view_list;
            LinearLayout plansViewList = ViewBindings.findChildViewById(rootView, id);
            if (plansViewList == null) {
                break missingId;
            }

            id = R.id.tv_auto_renew;
            TextView tvAutoRenew = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoRenew == null) {
                break missingId;
            }

            id = R.id.tv_item_brief;
            TextView tvItemBrief = ViewBindings.findChildViewById(rootView, id);
            if (tvItemBrief == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_sub_manage;
            TextView tvSubManage = ViewBindings.findChildViewById(rootView, id);
            if (tvSubManage == null) {
                break missingId;
            }

            id = R.id.tv_sub_status;
            TextView tvSubStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSubStatus == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a CardView, matching getRoot.
            return new BillingSubsItemLayoutBinding((CardView) rootView, ivIcon, plansViewList,
                    tvAutoRenew, tvItemBrief, tvItemName, tvPrice, tvSubManage, tvSubStatus);
        }
        // getResourceName turns the id into package:id/entry form, for example ending in
        // :id/tv_sub_manage, and the NullPointerException replaces any partly built binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
