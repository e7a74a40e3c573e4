/*
 * Records a deep link on the app instance, backing up any current one into bkUri first, then posts
 * the deep-link event so listeners can react.
 */
package org.dalsano.core.app

import android.net.Uri

import org.dalsano.shortdrama.raldeRexApp

internal class AccountManagerServiceAutoAuthClosure1x5(private val uri: Uri) : () -> Unit {
    override fun invoke() {

        // keep the previous deeplink as backup before replacing it
        if (raldeRexApp.INSTANCE().deeplink != null)
            raldeRexApp.INSTANCE().bkUri = raldeRexApp.INSTANCE().deeplink
        raldeRexApp.INSTANCE().deeplink = uri
        APPMSG.MSG_DLINK_EVT.pm()

    }

}
