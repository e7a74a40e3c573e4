/*
 * Starts the OpenDataUtil login flow only when the context is a LegdoBaseActivity for which
 * AndroidP.isActivityDestroyed returns false.
 */
package org.dalsano.core.web

import android.content.Context
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.player.OpenDataUtil

internal class ProcessAppUriLogin(private val context: Context) : () -> Unit {
    override fun invoke() {
        if (context is LegdoBaseActivity<*, *> && !AndroidP.isActivityDestroyed(context)) {
            OpenDataUtil.login(context)
        }
    }
}
