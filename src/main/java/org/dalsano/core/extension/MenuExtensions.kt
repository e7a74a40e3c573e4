package org.dalsano.core.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.core.view.forEach
import org.quavitix.app.R
import org.dalsano.core.app.constant.Theme

/**
 * The icon colour for a tool bar of [theme]: white on dark, black on light, the primary text
 * colour when it follows the app.
 */
private fun menuColor(context: Context, theme: Theme): Int {
    return when (if (theme == Theme.Auto) Theme.getTheme() else theme) {
        Theme.Dark, Theme.Transparent -> Color.WHITE
        Theme.Light -> Color.BLACK
        else -> context.getCompatColor(R.color.primaryText)
    }
}

/**
 * Tints the menu's icons for a tool bar of [theme]; items in the overflow take the primary text
 * colour, since they show on the popup's background.
 */
@SuppressLint("RestrictedApi")
fun Menu.applyTint(context: Context, theme: Theme = Theme.Auto): Menu {
    if (this is MenuBuilder) setOptionalIconsVisible(true)
    val defaultColor = context.getCompatColor(R.color.primaryText)
    val tintColor = menuColor(context, theme)
    forEach { item ->
        val overflow = (item as? MenuItemImpl)?.requiresOverflow() == true
        item.icon = item.icon?.mutate()?.apply { setTint(if (overflow) defaultColor else tintColor) }
    }
    return this
}

/**
 * Tints the icons of an opened (overflow) menu with the primary text colour.
 */
@SuppressLint("RestrictedApi")
fun Menu.applyOpenTint(context: Context) {
    if (this !is MenuBuilder || !hasVisibleItems()) return
    setOptionalIconsVisible(true)
    val color = context.getCompatColor(R.color.primaryText)
    forEach { item ->
        item.icon = item.icon?.mutate()?.apply { setTint(color) }
    }
}
