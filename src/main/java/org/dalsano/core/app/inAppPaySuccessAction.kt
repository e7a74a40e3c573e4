/*
 * Ends a started in-app payment once: the flag is cleared first, so a repeated message shows no
 * second success toast.
 */
package org.dalsano.core.app

import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal fun inAppPaySuccessAction(activity: LegdoBaseActivity<*, *>): Result<Unit> = runCatching {
    if (activity.hasPayStarted) {
        activity.hasPayStarted = false
        activity.dismissLoading()
        ToastHelper.showToast(appStr(R.string.pay_success))
    }
}
