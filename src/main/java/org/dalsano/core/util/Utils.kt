package org.dalsano.core.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.isAbsUrl
import org.dalsano.core.extension.isContentScheme
import org.dalsano.core.extension.isDataUrl
import org.dalsano.core.extension.isResDrawable
import org.dalsano.shortdrama.raldeRexApp

object Utils {

    /** dp to pixels with the system display metrics, rounded. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    ) + 0.5f).toInt()

    /** dp (fractional) to pixels with the system display metrics, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    ) + 0.5f).toInt()

    /**
     * The loadable form of an image address: a protocol-relative address gets https, a bare path
     * is taken relative to the configured cover host (appConfig.baseCoverUrl); full URLs, data:,
     * content:, res:// and file paths stay as they are. Null gives "".
     */
    @JvmStatic
    fun formatImageUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val u = url.trim()
        if (u.startsWith("//")) return "https:$u"
        if (u.isAbsUrl || u.isDataUrl || u.isContentScheme || u.isResDrawable ||
            u.startsWith("/") || u.startsWith("file:", true) || u.contains("://")
        ) return u
        val base = raldeRexApp.appConfig.baseCoverUrl
        if (base.isNullOrEmpty()) return u
        return base.trimEnd('/') + "/" + u.trimStart('/')
    }

    /** An intent to write a mail (to, subject, body and copy as a mailto: link gives them). */
    @JvmStatic
    fun newEmailIntent(address: String?, subject: String?, body: String?, cc: String?): Intent {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        address?.takeIf { it.isNotEmpty() }?.let { intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(it)) }
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
        cc?.takeIf { it.isNotEmpty() }?.let { intent.putExtra(Intent.EXTRA_CC, arrayOf(it)) }
        return intent
    }

    /** The file extension of a path or URL (without the dot, lower case), "" when it has none. */
    @JvmStatic
    fun guessFileExtension(path: String): String {
        val fromUrl = MimeTypeMap.getFileExtensionFromUrl(path)
        if (!fromUrl.isNullOrEmpty()) return fromUrl.lowercase()
        val name = path.substringAfterLast('/').substringBefore('?').substringBefore('#')
        return if (name.contains('.')) name.substringAfterLast('.').lowercase() else ""
    }

    /**
     * The id of the app drawable that a "res://name" (or "res://R.drawable.name") address names,
     * [defaultRes] when there is no such drawable.
     */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun drawableRes(path: String?, @DrawableRes defaultRes: Int): Int {
        if (path.isNullOrEmpty()) return defaultRes
        val name = path.removePrefix("res://").removePrefix("R.drawable.").substringBefore('?')
        if (name.isEmpty()) return defaultRes
        val ctx = appCtx
        val id = ctx.resources.getIdentifier(name, "drawable", ctx.packageName)
        return if (id != 0) id else defaultRes
    }

    /** Hides the soft keyboard shown for [view] (or for the activity's window). */
    @JvmStatic
    fun hideInputMethod(activity: Activity, view: View?) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val token = view?.windowToken ?: activity.window?.decorView?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }
}
