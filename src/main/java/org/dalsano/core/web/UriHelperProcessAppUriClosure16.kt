/*
 * Decodes a push payload carried in a URI's "data" parameter and applies it through
 * PushDetailHelper, all on the IO dispatcher.
 */
package org.dalsano.core.web

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalbelia.outsea.core.Booster
import org.dalsano.core.extension.GSON
import org.dalsano.shortdrama.dbv1.PushDataDetail
import org.dalsano.shortdrama.toppush.PushDetailHelper

internal class UriHelperProcessAppUriClosure16(
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? = withContext(Dispatchers.IO) {
        // The "data" parameter is run through Booster.dx1 before it is parsed as JSON.
        val detail = runCatching {
            val data = uri.getQueryParameter("data").orEmpty()
            val json = if (data.isNotEmpty()) Booster.dx1(data) else ""
            if (!json.isNullOrEmpty()) GSON.fromJson(json, PushDataDetail::class.java) else null
        }.getOrNull()
        detail?.let { PushDetailHelper.updates(it) }
    }
}
