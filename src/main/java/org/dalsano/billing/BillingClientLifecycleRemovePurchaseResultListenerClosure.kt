/*
 * A predicate over weak listener references that matches those pointing to the captured listener
 * or already cleared.
 */
package org.dalsano.billing

import java.lang.ref.WeakReference

internal class BillingClientLifecycleRemovePurchaseResultListenerClosure(private val listener : BillingClientLifecycle.PurchaseResultListener?) : (WeakReference<BillingClientLifecycle.PurchaseResultListener>) -> Boolean {
    override fun invoke(listenerRef: WeakReference<BillingClientLifecycle.PurchaseResultListener>): Boolean {
        val old = listenerRef.get()
        // With a null captured listener, only cleared references match.
        return old == this.listener || old == null
    }
}
