package org.dalsano.core.app.theme

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import org.quavitix.app.R
import splitties.init.appCtx

/**
 * The colours of the current theme, kept in their own preferences file. ThemeConfig writes them when
 * a theme is applied; every themed view and screen reads them from here.
 */
object ThemeStore {
    private const val PREFS_NAME = "app_themes"
    private const val KEY_PRIMARY_COLOR = "primary_color"
    private const val KEY_ACCENT_COLOR = "accent_color"
    private const val KEY_BACKGROUND_COLOR = "background_color"
    private const val KEY_BOTTOM_BACKGROUND = "bottom_background"
    private const val KEY_STATUS_BAR_COLOR = "status_bar_color"
    private const val KEY_NAVIGATION_BAR_COLOR = "navigation_bar_color"
    private const val KEY_BG_IMAGE = "bg_image"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun primaryColor(context: Context = appCtx): Int =
        prefs(context).getInt(KEY_PRIMARY_COLOR, ContextCompat.getColor(context, R.color.colorPrimary))

    fun accentColor(context: Context = appCtx): Int =
        prefs(context).getInt(KEY_ACCENT_COLOR, ContextCompat.getColor(context, R.color.colorPrimary))

    fun backgroundColor(context: Context = appCtx): Int =
        prefs(context).getInt(KEY_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.white))

    /** Background of bars and sheets at the bottom of a screen (menus, bottom navigation). */
    fun bottomBackground(context: Context = appCtx): Int =
        prefs(context).getInt(KEY_BOTTOM_BACKGROUND, backgroundColor(context))

    /** The status bar takes the primary colour unless a theme set its own. */
    fun statusBarColor(context: Context = appCtx): Int =
        prefs(context).getInt(KEY_STATUS_BAR_COLOR, primaryColor(context))

    /** The navigation bar takes the bottom background unless a theme set its own. */
    fun navigationBarColor(context: Context = appCtx): Int =
        prefs(context).getInt(KEY_NAVIGATION_BAR_COLOR, bottomBackground(context))

    /** Path of the screen background image, empty when the theme has none. */
    fun bgImagePath(context: Context = appCtx): String =
        prefs(context).getString(KEY_BG_IMAGE, "") ?: ""

    fun edit(context: Context = appCtx): Editor = Editor(prefs(context).edit())

    class Editor internal constructor(private val editor: SharedPreferences.Editor) {
        fun primaryColor(color: Int) = apply { editor.putInt(KEY_PRIMARY_COLOR, color) }
        fun accentColor(color: Int) = apply { editor.putInt(KEY_ACCENT_COLOR, color) }
        fun backgroundColor(color: Int) = apply { editor.putInt(KEY_BACKGROUND_COLOR, color) }
        fun bottomBackground(color: Int) = apply { editor.putInt(KEY_BOTTOM_BACKGROUND, color) }
        fun statusBarColor(color: Int) = apply { editor.putInt(KEY_STATUS_BAR_COLOR, color) }
        fun navigationBarColor(color: Int) = apply { editor.putInt(KEY_NAVIGATION_BAR_COLOR, color) }
        fun bgImagePath(path: String?) = apply { editor.putString(KEY_BG_IMAGE, path ?: "") }
        fun apply() {
            editor.apply()
        }
    }
}
