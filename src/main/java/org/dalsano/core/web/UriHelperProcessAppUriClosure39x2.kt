/*
 * When invoked, this singleton toasts the open-URI-failed message and holds no state.
 */
package org.dalsano.core.web

import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal object UriHelperProcessAppUriClosure39x2 : () -> Unit {
    override fun invoke() {
        ToastHelper.showToast(appStr(R.string.open_uri_failed))
    }
}
