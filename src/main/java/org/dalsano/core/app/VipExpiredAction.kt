/*
 * Callback that shows a limited-offer-expired toast, then opens the activity's VIP dialog.
 */
package org.dalsano.core.app

import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

class VipExpiredAction(val activity: LegdoBaseActivity<*, *>)
    : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ToastHelper.showToast(appStr(R.string.limited_offer_expired))
        activity.showVIPDialog()
    }

}
