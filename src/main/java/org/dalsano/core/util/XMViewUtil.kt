package org.dalsano.core.util

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import org.quavitix.app.R
import org.dalsano.core.extension.getDp
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.locale.LanguageUtils

object XMViewUtil {

    /**
     * The text in the app's script: Simplified Chinese content is shown in Traditional characters
     * when the app runs in Traditional Chinese. Null gives "".
     */
    @JvmStatic
    fun localeString(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return if (LanguageUtils.isZH_TW()) ContentUtils.s2t(text) else text
    }

    /** Sets the text (plain strings converted by [localeString]); a null view is skipped. */
    @JvmStatic
    fun setText(textView: TextView?, text: CharSequence?) {
        textView ?: return
        textView.text = if (text is String) localeString(text) else (text ?: "")
    }

    @JvmStatic
    @JvmOverloads
    fun setCoverData(
        context: Context,
        imageView: ImageView,
        url: String?,
        @DrawableRes defaultRes: Int = R.drawable.ic_default_cover,
    ) {
        ImageLoader.setImageData(context, imageView, url, defaultRes, false)
    }

    @JvmStatic
    fun setCoverData(imageView: ImageView, url: String?, @DrawableRes defaultRes: Int) {
        setCoverData(imageView.context, imageView, url, defaultRes)
    }

    /** As setCoverData, but the image replaces the placeholder at once, without a fade. */
    @JvmStatic
    @JvmOverloads
    fun setCoverDataWithoutAnim(
        context: Context,
        imageView: ImageView,
        url: String?,
        @DrawableRes defaultRes: Int = R.drawable.ic_default_cover,
    ) {
        ImageLoader.setImageData(context, imageView, url, defaultRes, true)
    }

    /** A cover with rounded corners of [radiusDp] dp. */
    @JvmStatic
    fun setCoverDataWithRoundCorner(
        context: Context,
        imageView: ImageView,
        url: String?,
        @DrawableRes defaultRes: Int,
        radiusDp: Int,
    ) {
        ImageLoader.setImageData(context, imageView, url, defaultRes, false, radiusDp.getDp())
    }

    @JvmStatic
    fun setCoverDataWithoutAnimWithRoundCorner(
        context: Context,
        imageView: ImageView,
        url: String?,
        @DrawableRes defaultRes: Int,
        radiusDp: Int,
    ) {
        ImageLoader.setImageData(context, imageView, url, defaultRes, true, radiusDp.getDp())
    }
}
