/*
 * Forwards the URI's action and data parameters to actionConfirm and wraps any exception in the
 * returned Result.
 */
package org.dalsano.core.web

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.api.ApiRepo

internal class UriHelperProcessAppUriClosure46x1(
    private val uri: Uri,
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = kotlin.runCatching {

        val action = uri.getQueryParameter("action") ?: ""
        val data = uri.getQueryParameter("data") ?: ""
        // A missing action skips the call and still returns success, and missing data is sent as
        // an empty string.
        if (action.isNotEmpty()) {
            ApiRepo.apiRepo.actionConfirm(action, data)
        }
    }
}
