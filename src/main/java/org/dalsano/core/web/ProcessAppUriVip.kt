/*
 * Shows the VIP dialog only when the context is a LegdoBaseActivity for which
 * AndroidP.isActivityDestroyed returns false, and runCatching discards any exception.
 */
package org.dalsano.core.web

import android.content.Context
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity

internal class ProcessAppUriVip(private val context: Context) : () -> Unit {
    override fun invoke() {
        kotlin.runCatching {
            if (context is LegdoBaseActivity<*, *> && !AndroidP.isActivityDestroyed(context)) {
                context.showVIPDialog()
            }
        }
    }
}
