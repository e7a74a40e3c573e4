/*
 * Reads a TipDialogConfig from the URI's dialog query parameter on the IO dispatcher and, when the
 * config has content, posts ShowTopRewardDialogAction to the UI thread. Every failure along the
 * way ends with no dialog shown rather than an exception.
 */
package org.dalsano.core.web

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jalbelia.outsea.core.Booster
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.runOnUI
import org.dalsano.shortdrama.api.TipDialogConfig

internal class UriHelperProcessAppUriClosure45(
    private val uri: Uri,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {

            // A throw here goes to printStackTraceOnDebug and becomes an empty string, which
            // yields no config.
            val configJson = runCatching {
                Booster.dx1(uri.getQueryParameter("dialog"))
            }.getOrElse { error ->
                error.printStackTraceOnDebug()
                ""
            }
            val dialogConfig = if (configJson.isNullOrEmpty()) {
                null
            } else {

                // Malformed JSON throws inside fromJson and yields null, so no dialog is shown.
                runCatching {
                    GSON.fromJson(configJson, TipDialogConfig::class.java)
                }
                    .onFailure { it.printStackTraceOnDebug() }
                    .getOrNull()

            }
            // The dialog is shown only when it has content to display.
            if (dialogConfig != null && !dialogConfig.content.data().isNullOrEmpty()) {
                runOnUI(ShowTopRewardDialogAction(context, dialogConfig))
            }

        }
    }
}
