package org.dalsano.core.web

import com.app.core.androidxlazyload.CoreBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.app.AccountManagerService

// Uploads the shelf on the IO dispatcher and reports the outcome through the handlers.
internal class UriHelperProcessAppUriClosure3(
    private val activity: CoreBaseActivity?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The upload call runs on the IO dispatcher; the handlers receive this inner scope, not
        // the caller's scope.
        withContext(Dispatchers.IO) {

            // The result is reported only through the two handlers, which close open dialogs and
            // toast success or failure.
            AccountManagerService.uploadShelf(
                UploadShelfSuccessHandler(this, activity),
                UploadShelfFailureHandler(this, activity)
            )

        }
    }
}
