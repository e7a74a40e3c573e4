/*
 * Fetches a push detail from the API by the URI's "id" parameter and applies it through
 * PushDetailHelper.
 */
package org.dalsano.core.web

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.toppush.PushDetailHelper

internal class UriHelperProcessAppUriClosure17(
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This read runs on the caller's dispatcher, and a missing or empty id means no request is
        // made.
        val id = runCatching { uri.getQueryParameter("id").orEmpty() }.getOrDefault("")
        if (id.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                // A failed request gives null and is skipped; only the request is guarded, not the
                // updates call.
                val detail = runCatching { ApiRepo.apiRepo.pushDetail(id) }.getOrNull()
                if (detail != null) {
                    PushDetailHelper.updates(detail)
                }
            }
        }
    }
}
