/*
 * Implements the settings binding. It tracks a billing view model and its purchases StateFlow
 * through a three-bit dirty mask and also owns a Button whose clicks come back through
 * _internalCallbackOnClick. The constructor maps three views, tags the root, creates the click
 * listener once and marks all bindings dirty. executeBindings clears the mask, attaches the
 * listener only on a full refresh, and hands the current purchase list to updateOfflineSubsState
 * whenever any bit is set.
 */
package org.quavitix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class BillingSubscriptionSettingsBindingImpl extends BillingSubscriptionSettingsBinding implements org.quavitix.app.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BillingSubscriptionSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 3 slots: index 0 is the root LinearLayout, 1 is the Button and 2 is
        // the RecyclerView, as the casts below expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BillingSubscriptionSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.subsSettingsRlContent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is built once, with this binding as its listener and source id 1. It is
        // attached to the button only inside executeBindings.
        mCallback1 = new org.quavitix.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x4 still reaches every update because executeBindings tests 0x7. 0x4
            // is also the only bit that reattaches the click listener.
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
        // Variable id 1 is the billing model; other ids return false without touching the binding.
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
        // Any field id other than 0 is ignored. Field 0 sets bit 0x1 so the purchase list is
        // re-read on the next pass.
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
            // The mask is copied and cleared under the lock, so changes raised during this pass
            // set bits for the following one.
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
                // Called even with a null flow, so a flow registered for an earlier model no
                // longer triggers rebinds.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, billingViewModelPurchases);


                if (billingViewModelPurchases != null) {
                    // read billingViewModel.purchases.getValue()
                    billingViewModelPurchasesValue = billingViewModelPurchases.getValue();
                }
        }
        // The constructor's invalidateAll leaves the mask at 0x4, so the listener is set on the
        // first pass. Later passes caused only by the model (0x2) or purchases (0x1) skip it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, when the purchases flow emits, the mask is 0x1: 0x1 & 0x7 is nonzero,
            // so this update runs, while 0x1 & 0x4 is zero, so the listener is untouched.
            org.dalsano.billing.SubscriptionFragmentKt.updateOfflineSubsState(this.subsSettingsRlContent, billingViewModelPurchasesValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // billingViewModel != null
        boolean billingViewModelJavaLangObjectNull = false;
        // billingViewModel
        org.dalsano.billing.BillingCenterViewModel billingViewModel = mBillingViewModel;



        // The model is read at click time, so a click after the model was replaced acts on the new
        // one; with no model set, the click does nothing.
        billingViewModelJavaLangObjectNull = (billingViewModel) != (null);
        if (billingViewModelJavaLangObjectNull) {


            billingViewModel.openPlayStoreSubscriptions();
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
