/*
 * openUri returns true in every case and does not read its context, URI or source.
 */
package org.dalsano.app

import android.content.Context
import android.net.Uri

object AppUriHelper {

    @JvmStatic
    fun openUri(
        context: Context,
        uri: Uri,
        from: String? = ""
    ): Boolean {
        return true
    }
}
