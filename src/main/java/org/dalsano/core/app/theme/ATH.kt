package org.dalsano.core.app.theme

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EdgeEffect
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Applies the theme colours to windows (status and navigation bar) and to single views.
 */
@Suppress("DEPRECATION")
object ATH {

    /** Lets the content draw behind a transparent status bar. */
    fun fullScreen(activity: Activity) {
        activity.window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /** Status bar in the theme's status bar colour, transparent over a full-screen layout. */
    fun setStatusBarColorAuto(activity: Activity, fullScreen: Boolean) {
        setStatusBarColor(activity, ThemeStore.statusBarColor(activity), fullScreen, true)
    }

    /**
     * [isTransparent] leaves the status bar transparent over the content, otherwise it is filled with
     * [color]. With [usePopColor] the icons are made readable on [color] (what shows behind the bar,
     * e.g. a title bar of that colour); otherwise on the theme background.
     */
    fun setStatusBarColor(
        activity: Activity,
        @ColorInt color: Int,
        isTransparent: Boolean,
        usePopColor: Boolean
    ) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = if (isTransparent) Color.TRANSPARENT else color
        val behind = if (usePopColor || !isTransparent) color else ThemeStore.backgroundColor(activity)
        setLightStatusBar(activity, ColorUtils.isColorLight(behind))
    }

    /** Dark status bar icons when [isLightBar], light ones otherwise. */
    fun setLightStatusBar(activity: Activity, isLightBar: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = isLightBar
    }

    fun setNavigationBarColorAuto(activity: Activity, @ColorInt color: Int) {
        activity.window.navigationBarColor = color
        setLightNavigationBar(activity, ColorUtils.isColorLight(color))
    }

    fun setLightNavigationBar(activity: Activity, isLightBar: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightNavigationBars = isLightBar
        }
    }

    /**
     * Tints a view with [color]: the button of a check box or radio button, the drawable of an image,
     * the progress and thumb of a seek or progress bar, the text of a text view, else the background.
     */
    fun setTint(view: View, @ColorInt color: Int) {
        val tint = ColorStateList.valueOf(color)
        when (view) {
            is CompoundButton -> CompoundButtonCompat.setButtonTintList(view, tint)
            is ImageView -> ImageViewCompat.setImageTintList(view, tint)
            is SeekBar -> {
                view.progressTintList = tint
                view.thumbTintList = tint
            }
            is ProgressBar -> {
                view.progressTintList = tint
                view.indeterminateTintList = tint
            }
            is TextView -> view.setTextColor(color)
            else -> ViewCompat.setBackgroundTintList(view, tint)
        }
    }

    fun applyAccentTint(view: View) {
        setTint(view, ThemeStore.accentColor(view.context))
    }

    /** Over-scroll glow of a list in the primary colour. */
    fun applyEdgeEffectColor(view: RecyclerView?) {
        view ?: return
        val color = ThemeStore.primaryColor(view.context)
        view.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(rv: RecyclerView, direction: Int): EdgeEffect =
                EdgeEffect(rv.context).apply { this.color = color }
        }
    }

    /** Over-scroll glow at both ends of a pager in the primary colour. */
    fun applyEdgeEffectColor(view: ViewPager?) {
        view ?: return
        val color = ThemeStore.primaryColor(view.context)
        for (name in arrayOf("mLeftEdge", "mRightEdge")) {
            runCatching {
                val field = ViewPager::class.java.getDeclaredField(name)
                field.isAccessible = true
                (field.get(view) as? EdgeEffect)?.color = color
            }
        }
    }

    /** ViewPager2 pages through an inner RecyclerView, whose over-scroll glow is tinted. */
    fun applyEdgeEffectColor(view: ViewPager2?) {
        view ?: return
        applyEdgeEffectColor(view.getChildAt(0) as? RecyclerView)
    }
}
