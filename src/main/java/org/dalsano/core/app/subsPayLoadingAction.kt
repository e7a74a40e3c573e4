/*
 * Replaces any current loading with an account-update loading when a payment was started, clearing
 * hasPayStarted and setting payStartedFlag so the caller goes on to fetch user info.
 */
package org.dalsano.core.app

import java.util.concurrent.atomic.AtomicReference
import org.quavitix.app.R
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.appStr

internal fun subsPayLoadingAction(activity: LegdoBaseActivity<*, *>, payStartedFlag: AtomicReference<Boolean?>): Result<Unit> =
    runCatching {
        if (activity.hasPayStarted) {
            activity.hasPayStarted = false
            activity.dismissLoading()
            payStartedFlag.set(true)
            activity.showLoading(appStr(R.string.update_account_info_tip))
        }
    }
