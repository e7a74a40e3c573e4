package org.dalsano.core

import androidx.appcompat.app.AppCompatDelegate
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.getPrefBoolean
import org.dalsano.core.extension.getPrefInt
import org.dalsano.core.extension.putPrefBoolean

/**
 * The app's display and reading settings, kept in the default preferences.
 */
object AppConfigHelper {

    private const val KEY_NIGHT_THEME = "isNightTheme"
    private const val KEY_E_INK = "isEInkMode"
    private const val KEY_IMM_NAVIGATION_BAR = "immNavigationBar"
    private const val KEY_PRE_DOWNLOAD = "preDownloadNum"
    private const val KEY_FIRST_JUCHANG = "firstJuChang"

    /** Whether the app shows its night (dark) theme. */
    @JvmStatic
    fun isNightTheme(): Boolean = appCtx.getPrefBoolean(KEY_NIGHT_THEME, false)

    val isNightTheme: Boolean
        @JvmName("isNightThemeValue")
        get() = isNightTheme()

    /** Whether the e-ink (high contrast, no animation) mode is on. */
    @JvmStatic
    fun isEInkMode(): Boolean = appCtx.getPrefBoolean(KEY_E_INK, false)

    val isEInkMode: Boolean
        @JvmName("isEInkModeValue")
        get() = isEInkMode()

    /** Whether the navigation bar takes the page colour (immersive) rather than a darker one. */
    val immNavigationBar: Boolean
        get() = appCtx.getPrefBoolean(KEY_IMM_NAVIGATION_BAR, true)

    /** How many chapters ahead the reader downloads. */
    @JvmStatic
    fun getPreDownloadNum(): Int = appCtx.getPrefInt(KEY_PRE_DOWNLOAD, 10)

    val preDownloadNum: Int
        @JvmName("preDownloadNumValue")
        get() = getPreDownloadNum()

    /** Whether the main screen opens on the theater tab (true until the first launch has). */
    var firstJuChang: Boolean
        get() = appCtx.getPrefBoolean(KEY_FIRST_JUCHANG, true)
        set(value) = appCtx.putPrefBoolean(KEY_FIRST_JUCHANG, value)

    /** Switches between day and night theme. */
    @JvmStatic
    fun triggleNightMode() = triggleNightMode(!isNightTheme())

    /** Sets night ([night] true) or day theme; open screens are recreated in it. */
    @JvmStatic
    fun triggleNightMode(night: Boolean) {
        appCtx.putPrefBoolean(KEY_NIGHT_THEME, night)
        AppCompatDelegate.setDefaultNightMode(
            if (night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
