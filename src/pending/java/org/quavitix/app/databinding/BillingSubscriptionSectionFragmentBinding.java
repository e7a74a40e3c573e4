/*
 * Declares the data-binding contract for a subscription section screen: one RecyclerView of
 * subscription content plus a billing view model variable. The Impl subclass supplies
 * setBillingViewModel, which stores the model in mBillingViewModel and schedules a rebind;
 * getBillingViewModel only reads that field back. The inflate overloads that take no component
 * fill in DataBindingUtil's default component and end in inflateInternal with this layout. bind
 * does the same for a view that is already inflated.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.quavitix.app.R;
import org.dalsano.billing.BillingCenterViewModel;

public abstract class BillingSubscriptionSectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView subsSectionRlContent;

  /**
   * This field is public and is written by the subclass setter. Assigning it directly skips the
   * dirty flag and the rebind that the setter performs, so the list would not refresh.
   */
  public BillingCenterViewModel mBillingViewModel;

  public BillingSubscriptionSectionFragmentBinding(Object _bindingComponent, View _root,
      RecyclerView subsSectionRlContent) {
    // The argument order flips here: the superclass constructor takes the root view first and the
    // binding component second.
    super(_root, _bindingComponent);
    this.subsSectionRlContent = subsSectionRlContent;
  }

  public abstract void setBillingViewModel(@Nullable BillingCenterViewModel billingViewModel);

  @Nullable
  public BillingCenterViewModel getBillingViewModel() {
    return mBillingViewModel;
  }

  @NonNull
  public static BillingSubscriptionSectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, inflateInternal adds the new view to root; the overloads that take
    // no root always pass null and false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BillingSubscriptionSectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillingSubscriptionSectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BillingSubscriptionSectionFragmentBinding>inflateInternal(inflater, R.layout.billing_subscription_section_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BillingSubscriptionSectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BillingSubscriptionSectionFragmentBinding>inflateInternal(inflater, R.layout.billing_subscription_section_fragment, root, attachToRoot, component);
  }

  public static BillingSubscriptionSectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillingSubscriptionSectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BillingSubscriptionSectionFragmentBinding) ViewDataBinding.h(view, R.layout.billing_subscription_section_fragment, component);
  }
}
