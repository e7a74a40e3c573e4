package org.dalsano.core.app.theme

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

// The theme colours, read from ThemeStore, in the forms the screens call them.

private val PRIMARY_TEXT_ON_LIGHT = Color.parseColor("#DE000000")
private val SECONDARY_TEXT_ON_LIGHT = Color.parseColor("#8A000000")
private val PRIMARY_TEXT_ON_DARK = Color.WHITE
private val SECONDARY_TEXT_ON_DARK = Color.parseColor("#B3FFFFFF")

@ColorInt
fun Context.getPrimaryColor(): Int = ThemeStore.primaryColor(this)

@ColorInt
fun Fragment.getPrimaryColor(): Int = ThemeStore.primaryColor(requireContext())

@ColorInt
@JvmName("getPrimaryColorOf")
fun getPrimaryColor(context: Context): Int = context.getPrimaryColor()

@ColorInt
@JvmName("getPrimaryColorOf")
fun getPrimaryColor(fragment: Fragment): Int = fragment.getPrimaryColor()

@get:JvmName("primaryColorProperty")
val Context.primaryColor: Int
    get() = getPrimaryColor()

@ColorInt
fun Context.getAccentColor(): Int = ThemeStore.accentColor(this)

@ColorInt
fun Fragment.getAccentColor(): Int = ThemeStore.accentColor(requireContext())

@ColorInt
fun Context.getBackgroundColor(): Int = ThemeStore.backgroundColor(this)

@ColorInt
fun Fragment.getBackgroundColor(): Int = ThemeStore.backgroundColor(requireContext())

@get:JvmName("backgroundColorProperty")
val Context.backgroundColor: Int
    get() = getBackgroundColor()

/** Main text colour readable on a light ([isLight]) or dark background. */
@ColorInt
fun Context.getPrimaryTextColor(isLight: Boolean): Int =
    if (isLight) PRIMARY_TEXT_ON_LIGHT else PRIMARY_TEXT_ON_DARK

/** Main text colour readable on the theme background. */
@ColorInt
fun Context.getPrimaryTextColor(): Int = getPrimaryTextColor(ColorUtils.isColorLight(getBackgroundColor()))

@ColorInt
fun Fragment.getPrimaryTextColor(): Int = requireContext().getPrimaryTextColor()

@ColorInt
@JvmName("getPrimaryTextColorOf")
fun getPrimaryTextColor(context: Context): Int = context.getPrimaryTextColor()

@ColorInt
@JvmName("getPrimaryTextColorOf")
fun getPrimaryTextColor(context: Context, isLight: Boolean): Int = context.getPrimaryTextColor(isLight)

/** Secondary (hint, summary) text colour readable on a light ([isLight]) or dark background. */
@ColorInt
fun Context.getSecondaryTextColor(isLight: Boolean): Int =
    if (isLight) SECONDARY_TEXT_ON_LIGHT else SECONDARY_TEXT_ON_DARK

@ColorInt
fun Context.getSecondaryTextColor(): Int = getSecondaryTextColor(ColorUtils.isColorLight(getBackgroundColor()))
