/*
 * Handles an app URI by its path. Only "/openRedeem" is handled: it opens RedeemsActivity on the
 * UI thread and returns true, and any other path returns false with no side effects. A redeem code
 * is passed to the activity only when the payload parses and passes the user and format checks;
 * otherwise the activity opens with a null code.
 */
package org.dalsano.app

import android.content.Context
import android.net.Uri
import org.jalbelia.outsea.core.Booster
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.redeemCodeFormat
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.web.RedeemCode
import org.dalsano.core.web.UriHelper
import org.dalsano.drama.RedeemsActivity

object AppUriExtHelper {

    @JvmStatic
    fun openUri(context: Context, uri: Uri, from: String? = "", tsource: String? = ""): Boolean {
        // A non-empty tsource replaces from; e.g. from "push" with tsource "banner" yields
        // "banner".
        var from = from
        if (!tsource.isNullOrEmpty()) {
            from = tsource
        }
        when (uri.path) {
            "/openRedeem" -> {
                // Decode the redeem payload; accept it only for the current user or anonymous users
                var code = runCatching {
                    // Any exception in this block, from parsing or the current-user lookup, turns
                    // into a null code through getOrDefault, and the activity still opens.
                    val r = uri.getQueryParameter("code") ?: ""
                    var code : String? = null
                    // A missing or empty parameter skips parsing and leaves code null.
                    if (r.isNotEmpty()) {
                        val c = GSON.fromJson(Booster.dx1(r), RedeemCode::class.java)
                        if(c != null && (c.uid == AccountManagerService.CURRENT_USER().uid || c.uid.equals("anonymous")) && redeemCodeFormat(c.code))
                            code = c.code
                    }
                    code
                }.getOrDefault(null)
                // from is null only when the caller passed null and tsource was empty; the
                // activity then gets "".
                from = if (from == null) "" else from
                // The activity starts later on the UI thread, so the true returned below does not
                // mean it has started.
                runOnUI {
                    val vipActivity =
                        RedeemsActivity.Instance(context, code, from)
                    UriHelper.startActivitySafty(context, vipActivity)
                }
            }

            else -> return false
        }
        return true
    }

}
