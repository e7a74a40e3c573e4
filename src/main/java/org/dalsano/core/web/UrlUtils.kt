package org.dalsano.core.web

object UrlUtils {

    /**
     * The app's own file: URLs (its assets and resources), which the web view loads itself
     * instead of handing them to another app.
     */
    @JvmStatic
    fun isSpecialUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return url.startsWith("file:///android_asset/") || url.startsWith("file:///android_res/")
    }
}
