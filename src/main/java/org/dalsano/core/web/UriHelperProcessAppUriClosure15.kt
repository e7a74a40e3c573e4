/*
 * Opens the full SKU detail dialog on the given activity, passing the linked SKU and the one
 * currently stored in the shared reference, or shows the open-failed toast when there is no
 * activity.
 */
package org.dalsano.core.web

import java.util.concurrent.atomic.AtomicReference
import org.quavitix.app.R
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

internal class UriHelperProcessAppUriClosure15(
    private val activity: LegdoBaseActivity<*, *>?,
    private val simpleSKUInfo: AtomicReference<SimpleSKUInfo?>,
    private val linked: SimpleSKUInfo,
) : () -> Unit {
    override fun invoke() {
        if (activity != null) {
            // If the reference is still empty, the call returns with neither dialog nor toast.
            activity.showSKUFullDetailDialog(null, simpleSKUInfo.get() ?: return, null, linked)
        } else {
            ToastHelper.showToast(appStr(R.string.open_uri_failed))
        }
    }
}
