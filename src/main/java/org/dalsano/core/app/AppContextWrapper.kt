package org.dalsano.core.app

import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * Gives each screen a context in the language chosen in the app settings ("language", empty or
 * "auto" following the system) and with larger text when "bigFontMode" is on.
 */
object AppContextWrapper {
    private const val BIG_FONT_SCALE = 1.15f

    fun wrap(context: Context): Context {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val language = prefs.getString("language", "") ?: ""
        val locale = if (language.isEmpty() || language == "auto") null else Locale.forLanguageTag(language)
        val bigFont = prefs.getBoolean("bigFontMode", false)
        if (locale == null && !bigFont) return context
        val config = Configuration(context.resources.configuration)
        if (locale != null) {
            Locale.setDefault(locale)
            config.setLocale(locale)
        }
        if (bigFont) {
            config.fontScale = config.fontScale * BIG_FONT_SCALE
        }
        return context.createConfigurationContext(config)
    }
}
