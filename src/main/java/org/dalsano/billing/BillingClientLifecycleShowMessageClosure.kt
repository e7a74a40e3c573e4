/*
 * Receives in-app message results from the billing client; its only step compares the response
 * code against NO_ACTION_NEEDED.
 */
package org.dalsano.billing

import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.InAppMessageResult

class BillingClientLifecycleShowMessageClosure : InAppMessageResponseListener {
    override fun onInAppMessageResponse(inAppMessageResult: InAppMessageResult) {
        if (inAppMessageResult.responseCode != InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED) {
            inAppMessageResult.responseCode
        }
    }
}
