package org.dalsano.core.util.locale

import android.content.res.Resources
import java.util.Locale
import org.dalsano.core.extension.appCtx

/**
 * The app's language as the backend and the config files name it: "zh" (Simplified Chinese),
 * "zh-tw" / "zh-hk" (Traditional Chinese), else the bare language code ("en", "es", ...).
 */
object LanguageUtils {

    /** The locale the app's resources use now. */
    private fun appLocale(): Locale =
        runCatching { appCtx.resources.configuration.locales[0] }.getOrNull() ?: Locale.getDefault()

    /** The device's own locale, whatever language the app shows. */
    @JvmStatic
    fun getSystemLocale(): Locale = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()

    @JvmStatic
    fun getLanguageCode(): String {
        val locale = appLocale()
        val language = locale.language.lowercase(Locale.ROOT)
        if (language != "zh") return language
        return when (locale.country.uppercase(Locale.ROOT)) {
            "TW" -> "zh-tw"
            "HK", "MO" -> "zh-hk"
            "CN", "SG" -> "zh"
            else -> if (locale.script.equals("Hant", true)) "zh-tw" else "zh"
        }
    }

    val languageCode: String
        @JvmName("languageCodeValue")
        get() = getLanguageCode()

    /** Traditional Chinese (Taiwan, Hong Kong, Macau). */
    @JvmStatic
    fun isZH_TW(): Boolean = getLanguageCode().let { it == "zh-tw" || it == "zh-hk" }

    val isZH_TW: Boolean
        @JvmName("isZH_TWValue")
        get() = isZH_TW()

    /** Simplified Chinese. */
    val isZH_CN: Boolean
        get() = getLanguageCode() == "zh"
}
