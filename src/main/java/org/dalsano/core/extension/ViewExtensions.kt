package org.dalsano.core.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.dalsano.core.AppConfigHelper

fun View.visible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

/**
 * VISIBLE when [visible], else INVISIBLE (the view keeps its space).
 */
fun View.visible(visible: Boolean) {
    if (visible) visible() else invisible()
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

fun View.gone() {
    if (visibility != View.GONE) visibility = View.GONE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

@JvmName("goneView")
fun gone(view: View) = view.gone()

/** Taps closer together than this (ms) on one view count as one. */
const val QUICK_CLICK_INTERVAL = 500L

/**
 * A click listener that lets through one tap per [interval] ms, so a quick double tap opens one
 * page, not two.
 */
class QuickSafelyClickListener(
    private val interval: Long = QUICK_CLICK_INTERVAL,
    private val onClick: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onClick.invoke(v)
    }
}

/**
 * Sets a click handler that ignores repeated taps within [QUICK_CLICK_INTERVAL] ms.
 */
fun View.onClickQuickSafely(action: (View) -> Unit) {
    setOnClickListener(QuickSafelyClickListener(QUICK_CLICK_INTERVAL, action))
}

/**
 * The same, for the callers that name the handler (listener, safeClick, lMethod, or click as a
 * View.OnClickListener); the one given is used.
 */
@JvmName("onClickQuickSafelyNamed")
fun View.onClickQuickSafely(
    listener: ((View) -> Unit)? = null,
    safeClick: ((View) -> Unit)? = null,
    lMethod: ((View) -> Unit)? = null,
    click: View.OnClickListener? = null,
) {
    val handler: (View) -> Unit = listener ?: safeClick ?: lMethod ?: click?.let { c -> { v: View -> c.onClick(v) } } ?: return
    setOnClickListener(QuickSafelyClickListener(QUICK_CLICK_INTERVAL, handler))
}

/**
 * Sets the given margins (px) when the view has margin layout params.
 */
fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.setMargins(left, top, right, bottom)
    layoutParams = lp
}

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

fun View.hideSoftInput() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Keeps the autofill service away from this view and its children.
 */
fun View.disableAutoFill() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }
}

/**
 * The AppCompatActivity this view's context belongs to, unwrapping ContextWrappers; null when
 * none.
 */
fun View.getActivity(): AppCompatActivity? {
    var ctx: Context? = context
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

/**
 * A tint list for [color]; the disabled state gets a darker (dark theme) or lighter shade.
 */
private fun tintList(@ColorInt color: Int, isDark: Boolean): ColorStateList {
    val disabled = ColorUtils.blendARGB(color, if (isDark) 0xFF000000.toInt() else 0xFFFFFFFF.toInt(), 0.4f)
    return ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(disabled, color)
    )
}

/**
 * Tints the view's content: an image's drawable, a search view's text and icons, a text's colour,
 * else its background.
 */
fun View.applyTint(@ColorInt color: Int, isDark: Boolean = AppConfigHelper.isNightTheme) {
    val tint = tintList(color, isDark)
    when (this) {
        is ImageView -> imageTintList = tint
        is SearchView -> {
            fun tintChildren(group: ViewGroup) {
                group.children.forEach { child ->
                    when (child) {
                        is TextView -> child.setTextColor(tint)
                        is ImageView -> child.imageTintList = tint
                        is ViewGroup -> tintChildren(child)
                    }
                }
            }
            tintChildren(this)
        }
        is TextView -> setTextColor(tint)
        else -> ViewCompat.setBackgroundTintList(this, tint)
    }
}

/**
 * Tints the background; a view without one gets the plain colour as background.
 */
fun View.applyBackgroundTint(@ColorInt color: Int, isDark: Boolean = AppConfigHelper.isNightTheme) {
    if (background == null) {
        setBackgroundColor(color)
    } else {
        ViewCompat.setBackgroundTintList(this, tintList(color, isDark))
    }
}

/**
 * Sets the navigation bar colour, with dark buttons on a light colour and light ones on a dark.
 */
fun Activity.setNavigationBarColorAuto(@ColorInt color: Int) {
    window.navigationBarColor = color
    val isLight = ColorUtils.calculateLuminance(color or 0xFF000000.toInt()) >= 0.5
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLight
}

@JvmName("navigationBarColorAutoOf")
fun setNavigationBarColorAuto(activity: Activity, @ColorInt color: Int) =
    activity.setNavigationBarColorAuto(color)

/**
 * Shows [dialogFragment] under its class name as tag.
 */
fun FragmentActivity.showDialogFragment(dialogFragment: DialogFragment) {
    dialogFragment.show(supportFragmentManager, dialogFragment::class.simpleName)
}

fun androidx.fragment.app.Fragment.showDialogFragment(dialogFragment: DialogFragment) {
    dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
}
