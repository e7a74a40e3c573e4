/*
 * Opens the rate-us dialog, passing null as its second argument, on the stored context when
 * invoked.
 */
package org.dalsano.core.web

import android.app.Activity
import android.content.Context
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.dialog.TipDialogUtil

internal class UriHelperProcessAppUriClosure32(
    private val context: Context
) : () -> Unit {

    override fun invoke() {

        // Nothing is shown unless context is a LegdoBaseActivity that AndroidP does not report as
        // destroyed.
        val activity = (context as? LegdoBaseActivity<*, *>)
            ?.takeIf { !AndroidP.isActivityDestroyed(context as Activity) } ?: return

        TipDialogUtil.showRateUsDialog(activity, null)

    }
}
