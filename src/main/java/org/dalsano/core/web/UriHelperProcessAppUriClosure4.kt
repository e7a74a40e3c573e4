/*
 * Shows a loading indicator with the download-from-cloud message on the activity when invoked.
 */
package org.dalsano.core.web

import com.app.core.androidxlazyload.CoreBaseActivity
import org.quavitix.app.R
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.appStr

internal class UriHelperProcessAppUriClosure4(
    private val activity: CoreBaseActivity?,
) : () -> Unit {

    override fun invoke() {

        activity ?: return
        // A null activity skips this step, and any exception from showLoading is swallowed.
        kotlin.runCatching {
            activity.showLoading(appStr(R.string.download_data_to_clouding))
        }

    }
}
