/*
 * On a bus event, takes the app's pending deeplink and opens it from the current top activity;
 * with no top activity the link is dropped.
 */
package org.dalsano.drama

import org.dalsano.core.app.ActivityHelp
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.raldeRexApp

internal object MainActivityObserveLiveBusClosure7 : (Int) -> Unit {
    override fun invoke(value: Int) {
        val deeplink = raldeRexApp.INSTANCE().deeplink
        if (deeplink != null) {
            // Cleared before opening, so a later event cannot open the same link again.
            raldeRexApp.INSTANCE().deeplink = null
            ActivityHelp.getTopActivity()?.let { UriHelper.openUri(it, deeplink, "mainActivity") }
        }
    }
}
