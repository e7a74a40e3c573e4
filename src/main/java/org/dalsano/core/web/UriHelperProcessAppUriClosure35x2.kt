/*
 * Shows the open-URI-failed toast when invoked, as a stateless singleton callback.
 */
package org.dalsano.core.web

import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal object UriHelperProcessAppUriClosure35x2 : () -> Unit {
    override fun invoke() {
        ToastHelper.showToast(appStr(R.string.open_uri_failed))
    }
}
