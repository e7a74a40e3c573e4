/*
 * Error handler for content loading: it ignores the throwable and always shows the load-failure
 * toast.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class ReadHelperContentLoadFinishClosure2 : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        ToastHelper.showToast(appStr(R.string.txt_load_fail))
    }
}
