package org.dalsano.core.app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import java.net.URISyntaxException

/**
 * Opens links that a web page cannot load itself (intent:, market:, tel:, other apps' schemes) in
 * the app that handles them.
 */
class IntentUtils(private val activity: Activity) {

    /**
     * Starts the activity for [url] and returns true; http(s), about:, javascript: and data: stay
     * with the web view (false). An intent: link that no app handles loads its fallback URL in
     * [view] when it names one.
     */
    fun startActivityForUrl(view: WebView?, url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        if (scheme in setOf("http", "https", "about", "javascript", "data", "file", "blob")) return false
        val intent = try {
            if (scheme == "intent") Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } catch (e: URISyntaxException) {
            return false
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            val fallback = intent.getStringExtra("browser_fallback_url")
            if (!fallback.isNullOrEmpty() && view != null) {
                view.loadUrl(fallback)
                true
            } else {
                false
            }
        }
    }
}
