package org.dalsano.core.app.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.BaseClubsViewTitleBarBinding
import org.quavitix.app.databinding.BaseClubsViewTitleBarDarkBinding
import org.dalsano.core.app.theme.ColorUtils
import org.dalsano.core.app.theme.ThemeStore

/**
 * A screen's title bar: an AppBarLayout around a Toolbar, in the light or dark toolbar style
 * (themeMode 1 dark, 2 light, else after the primary colour). It becomes the activity's action bar
 * (attachToActivity, default true) and, on a full-screen screen, keeps its content below the status
 * bar (fitStatusBar, default true).
 *
 * XML: title, subtitle, navigationIcon, navigationContentDescription, navigationIconTint,
 * titleTextColor, subtitleTextColor, title/subtitleTextAppearance, contentInset*, contentLayout
 * (a layout placed inside the toolbar), displayHomeAsUp, fitNavigationBar.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs), ITitleBar {

    val toolbar: Toolbar

    var subtitle: CharSequence?
        get() = toolbar.subtitle
        set(value) {
            toolbar.subtitle = value
        }

    private val attachToActivity: Boolean
    private val displayHomeAsUp: Boolean
    private var fitStatusBar: Boolean
    private val fitNavigationBar: Boolean
    private var inMultiWindow = false
    private var fullScreen = true

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        val primary = ThemeStore.primaryColor(context)
        val dark = when (a.getInt(R.styleable.TitleBar_themeMode, 0)) {
            1 -> true
            2 -> false
            else -> !ColorUtils.isColorLight(primary)
        }
        val inflater = LayoutInflater.from(context)
        toolbar = if (dark) {
            BaseClubsViewTitleBarDarkBinding.inflate(inflater, this, true).toolbar
        } else {
            BaseClubsViewTitleBarBinding.inflate(inflater, this, true).toolbar
        }
        attachToActivity = a.getBoolean(R.styleable.TitleBar_attachToActivity, true)
        displayHomeAsUp = a.getBoolean(R.styleable.TitleBar_displayHomeAsUp, true)
        fitStatusBar = a.getBoolean(R.styleable.TitleBar_fitStatusBar, true)
        fitNavigationBar = a.getBoolean(R.styleable.TitleBar_fitNavigationBar, false)

        toolbar.apply {
            a.getText(R.styleable.TitleBar_title)?.let { title = it }
            a.getText(R.styleable.TitleBar_subtitle)?.let { subtitle = it }
            if (a.hasValue(R.styleable.TitleBar_titleTextAppearance)) {
                setTitleTextAppearance(context, a.getResourceId(R.styleable.TitleBar_titleTextAppearance, 0))
            }
            if (a.hasValue(R.styleable.TitleBar_subtitleTextAppearance)) {
                setSubtitleTextAppearance(context, a.getResourceId(R.styleable.TitleBar_subtitleTextAppearance, 0))
            }
            if (a.hasValue(R.styleable.TitleBar_titleTextColor)) {
                setTitleTextColor(a.getColor(R.styleable.TitleBar_titleTextColor, 0))
            }
            if (a.hasValue(R.styleable.TitleBar_subtitleTextColor)) {
                setSubtitleTextColor(a.getColor(R.styleable.TitleBar_subtitleTextColor, 0))
            }
            a.getDrawable(R.styleable.TitleBar_navigationIcon)?.let { navigationIcon = it }
            a.getText(R.styleable.TitleBar_navigationContentDescription)?.let { navigationContentDescription = it }
            if (a.hasValue(R.styleable.TitleBar_navigationIconTint)) {
                val tint = a.getColor(R.styleable.TitleBar_navigationIconTint, 0)
                navigationIcon?.let {
                    navigationIcon = DrawableCompat.wrap(it.mutate()).also { d ->
                        DrawableCompat.setTintList(d, ColorStateList.valueOf(tint))
                    }
                }
            }
            val insetStart = a.getDimensionPixelOffset(R.styleable.TitleBar_contentInsetStart, contentInsetStart)
            val insetEnd = a.getDimensionPixelOffset(R.styleable.TitleBar_contentInsetEnd, contentInsetEnd)
            setContentInsetsRelative(insetStart, insetEnd)
            if (a.hasValue(R.styleable.TitleBar_contentInsetLeft) || a.hasValue(R.styleable.TitleBar_contentInsetRight)) {
                setContentInsetsAbsolute(
                    a.getDimensionPixelOffset(R.styleable.TitleBar_contentInsetLeft, contentInsetLeft),
                    a.getDimensionPixelOffset(R.styleable.TitleBar_contentInsetRight, contentInsetRight)
                )
            }
            if (a.hasValue(R.styleable.TitleBar_contentInsetStartWithNavigation)) {
                contentInsetStartWithNavigation =
                    a.getDimensionPixelOffset(R.styleable.TitleBar_contentInsetStartWithNavigation, 0)
            }
            if (a.hasValue(R.styleable.TitleBar_contentInsetEndWithActions)) {
                contentInsetEndWithActions =
                    a.getDimensionPixelOffset(R.styleable.TitleBar_contentInsetEndWithActions, 0)
            }
            val contentLayout = a.getResourceId(R.styleable.TitleBar_contentLayout, 0)
            if (contentLayout != 0) {
                inflater.inflate(contentLayout, this, true)
            }
        }
        a.recycle()
        // Without a background of its own the bar takes the theme's primary colour.
        if (background == null && !isInEditMode) {
            setBackgroundColor(primary)
        }
        applyInsets()
    }

    private fun findActivity(): Activity? {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (attachToActivity) {
            (findActivity() as? AppCompatActivity)?.let { activity ->
                activity.setSupportActionBar(toolbar)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(displayHomeAsUp)
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        toolbar.title = title
    }

    fun getTitle(): CharSequence? = toolbar.title

    fun setTitle(titleId: Int) {
        toolbar.setTitle(titleId)
    }

    fun setDisplayHomeAsUpEnabled(displayHomeAsUp: Boolean) {
        val actionBar = (findActivity() as? AppCompatActivity)?.supportActionBar
        if (attachToActivity && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp)
        } else if (!displayHomeAsUp) {
            toolbar.navigationIcon = null
        }
    }

    fun hide() {
        visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
    }

    /** The top padding for the status bar applies only outside multi-window mode on a full-screen screen. */
    fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, fullScreen: Boolean) {
        inMultiWindow = isInMultiWindowMode
        this.fullScreen = fullScreen
        applyInsets()
    }

    override fun fitStatusBar(fitStatusBar: Boolean) {
        this.fitStatusBar = fitStatusBar
        applyInsets()
    }

    private fun systemBarHeight(name: String): Int {
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    private fun applyInsets() {
        val under = fullScreen && !inMultiWindow
        val top = if (fitStatusBar && under) systemBarHeight("status_bar_height") else 0
        val bottom = if (fitNavigationBar && under) systemBarHeight("navigation_bar_height") else 0
        setPadding(paddingLeft, top, paddingRight, bottom)
    }
}
