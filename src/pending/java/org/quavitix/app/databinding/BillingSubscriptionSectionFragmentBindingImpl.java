/*
 * Implements the section binding by recording changed inputs in a bit mask and pushing the current
 * purchase list into the RecyclerView on rebind. The constructor takes the mapped root and list,
 * tags the root with this binding and marks everything dirty. setBillingViewModel and the
 * purchases change callback each set a bit and request a rebind. executeBindings then reads and
 * clears the mask, re-registers the StateFlow, reads its value and calls updateSubsState.
 */
package org.quavitix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class BillingSubscriptionSectionFragmentBindingImpl extends BillingSubscriptionSectionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BillingSubscriptionSectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 slots; the private constructor takes index 0 as the root
        // LinearLayout and index 1 as the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BillingSubscriptionSectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subsSectionRlContent.setTag(null);
        // Storing this binding under the dataBinding tag lets later lookups on the same root view,
        // such as DataBindingUtil.getBinding, return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask rather than ORing into it. 0x4 alone is enough because
            // executeBindings tests the combined mask 0x7, so any one bit triggers the full
            // update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setBillingViewModel((org.dalsano.billing.BillingCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillingViewModel(@Nullable org.dalsano.billing.BillingCenterViewModel BillingViewModel) {
        this.mBillingViewModel = BillingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeBillingViewModelPurchases((kotlinx.coroutines.flow.StateFlow<java.util.List<com.android.billingclient.api.Purchase>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBillingViewModelPurchases(kotlinx.coroutines.flow.StateFlow<java.util.List<com.android.billingclient.api.Purchase>> BillingViewModelPurchases, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x1 so the next executeBindings re-reads
        // the flow's value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting the mask under the lock means a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.android.billingclient.api.Purchase> billingViewModelPurchasesValue = null;
        kotlinx.coroutines.flow.StateFlow<java.util.List<com.android.billingclient.api.Purchase>> billingViewModelPurchases = null;
        org.dalsano.billing.BillingCenterViewModel billingViewModel = mBillingViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (billingViewModel != null) {
                    // read billingViewModel.purchases
                    billingViewModelPurchases = billingViewModel.getPurchases();
                }
                // This runs even when the model is null, passing null so that a flow registered
                // earlier in slot 0 stops driving rebinds.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, billingViewModelPurchases);


                if (billingViewModelPurchases != null) {
                    // read billingViewModel.purchases.getValue()
                    billingViewModelPurchasesValue = billingViewModelPurchases.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, after only setBillingViewModel the mask is 0x2, and 0x2 & 0x7 is
            // nonzero, so the list is updated; with no model, the value passed is null.
            org.dalsano.billing.SubscriptionFragmentKt.updateSubsState(this.subsSectionRlContent, billingViewModelPurchasesValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): billingViewModel.purchases
        flag 1 (0x2L): billingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
