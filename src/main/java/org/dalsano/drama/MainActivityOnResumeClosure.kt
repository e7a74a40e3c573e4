/*
 * Switches to the main dispatcher to show the update-mobile-time alert dialog, since dialogs must
 * be shown on the main thread.
 */
package org.dalsano.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.widget.dialog.TipDialogUtil

class MainActivityOnResumeClosure(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            TipDialogUtil.showUpdateMobileTimeAlertDialog(activity)
        }
    }
}
