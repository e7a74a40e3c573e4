package org.dalsano.core.app.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import org.quavitix.app.R
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.APPMSG

/**
 * The day and night themes and how one is applied: its colours go to ThemeStore, and the screens
 * are told to recreate when asked.
 */
object ThemeConfig {

    /** A theme's colours; 0 for [statusBarColor] or [navigationBarColor] lets ThemeStore derive them. */
    data class Config(
        val themeName: String,
        val isNightTheme: Boolean,
        val primaryColor: Int,
        val accentColor: Int,
        val backgroundColor: Int,
        val bottomBackground: Int,
        val statusBarColor: Int = 0,
        val navigationBarColor: Int = 0,
        val bgImagePath: String? = null,
    )

    val defaultDayConfig: Config by lazy {
        val ctx = splitties.init.appCtx
        Config(
            themeName = "day",
            isNightTheme = false,
            primaryColor = ContextCompat.getColor(ctx, R.color.colorPrimary),
            accentColor = ContextCompat.getColor(ctx, R.color.colorPrimary),
            backgroundColor = ContextCompat.getColor(ctx, R.color.white),
            bottomBackground = ContextCompat.getColor(ctx, R.color.white),
        )
    }

    val defaultNightConfig: Config by lazy {
        val ctx = splitties.init.appCtx
        val dark = ContextCompat.getColor(ctx, R.color.md_grey_800)
        Config(
            themeName = "night",
            isNightTheme = true,
            primaryColor = dark,
            accentColor = ContextCompat.getColor(ctx, R.color.colorPrimary),
            backgroundColor = dark,
            bottomBackground = dark,
        )
    }

    /** Writes [config] into ThemeStore; with [recreate] the open screens are told to rebuild. */
    fun applyConfig(context: Context, config: Config, recreate: Boolean) {
        ThemeStore.edit(context)
            .primaryColor(config.primaryColor)
            .accentColor(config.accentColor)
            .backgroundColor(config.backgroundColor)
            .bottomBackground(config.bottomBackground)
            .statusBarColor(if (config.statusBarColor != 0) config.statusBarColor else config.primaryColor)
            .navigationBarColor(
                if (config.navigationBarColor != 0) config.navigationBarColor else config.bottomBackground
            )
            .bgImagePath(config.bgImagePath)
            .apply()
        AppCompatDelegate.setDefaultNightMode(
            if (config.isNightTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        if (recreate) {
            LiveEventBus.get<Any>(APPMSG.RECREATE.toString()).post(0)
        }
    }

    /** Applies the night theme when night mode is on, the day theme otherwise. */
    fun applyDayNight(context: Context, recreate: Boolean) {
        val config = if (AppConfigHelper.isNightTheme()) defaultNightConfig else defaultDayConfig
        applyConfig(context, config, recreate)
    }

    /**
     * The theme's background image scaled down to about [size], or null when the theme has none
     * or the file can't be read.
     */
    fun getBgImage(context: Context, size: Size): Bitmap? {
        val path = ThemeStore.bgImagePath(context)
        if (path.isEmpty() || !File(path).isFile) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        if (size.width > 0 && size.height > 0) {
            while (bounds.outWidth / (sample * 2) >= size.width && bounds.outHeight / (sample * 2) >= size.height) {
                sample *= 2
            }
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
