/*
 * Declares the data-binding contract for the subscription settings screen: a RecyclerView of
 * subscription entries and a billing view model variable. The Impl subclass implements
 * setBillingViewModel, which stores the model in mBillingViewModel and requests a rebind; the
 * getter returns that field as it is. The inflate and bind overloads without a component
 * substitute DataBindingUtil's default component before delegating with this layout's id.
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

public abstract class BillingSubscriptionSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView subsSettingsRlContent;

  /**
   * Writing this field directly bypasses the dirty bit and rebind that setBillingViewModel adds,
   * so views keep their old state until something else triggers a rebind.
   */
  public BillingCenterViewModel mBillingViewModel;

  public BillingSubscriptionSettingsBinding(Object _bindingComponent, View _root,
      RecyclerView subsSettingsRlContent) {
    // The superclass takes the root first and the component second, the reverse of this
    // constructor's parameters.
    super(_root, _bindingComponent);
    this.subsSettingsRlContent = subsSettingsRlContent;
  }

  public abstract void setBillingViewModel(@Nullable BillingCenterViewModel billingViewModel);

  @Nullable
  public BillingCenterViewModel getBillingViewModel() {
    return mBillingViewModel;
  }

  @NonNull
  public static BillingSubscriptionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BillingSubscriptionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillingSubscriptionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BillingSubscriptionSettingsBinding>inflateInternal(inflater, R.layout.billing_subscription_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BillingSubscriptionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be a real parent for the new view to be added; the
    // shorter overloads pass null and false.
    return ViewDataBinding.<BillingSubscriptionSettingsBinding>inflateInternal(inflater, R.layout.billing_subscription_settings, root, attachToRoot, component);
  }

  public static BillingSubscriptionSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillingSubscriptionSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BillingSubscriptionSettingsBinding) ViewDataBinding.h(view, R.layout.billing_subscription_settings, component);
  }
}
