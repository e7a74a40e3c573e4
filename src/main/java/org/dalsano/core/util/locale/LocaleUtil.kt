/*
 * Builds a language-country tag from the first configured app locale, and derives a mainland-China
 * flag from that tag.
 */
package org.dalsano.core.util.locale

import java.util.Locale

import splitties.init.appCtx

object LocaleUtil {

    @JvmStatic
    val language: String
        get() {
            val locale: Locale = appCtx.resources.configuration.locales[0]
            // For example, language zh with country CN gives "zh-CN"; an empty country gives
            // "zh-".
            return "${locale.language}-${locale.country}"
        }

    // True unless the current locale's country is CN
    @JvmStatic
    val isTransationChineseLan: Boolean
        get() {
            @Suppress("DEPRECATION")
            val lan = language.uppercase()
            return !lan.contains("CN")
        }


}
