/*
 * Shows the failed-to-open-URI toast; it holds no state, so one object serves every call.
 */
package org.dalsano.core.web

import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal object UriHelperProcessAppUriClosure14 : () -> Unit {
    override fun invoke() {
        ToastHelper.showToast(appStr(R.string.open_uri_failed))
    }
}
