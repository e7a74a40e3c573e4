/*
 * Applies Material NavigationView styling: it hides the scrollbar of the internal menu list and
 * tints item icons and item text by checked state. The helpers share no state and can be called in
 * any order.
 */
package io.legado.app.lib.theme

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView

object NavigationViewUtils {

    fun disableScrollbar(navigationView: NavigationView?) {
        navigationView ?: return
        // The menu list is taken as the first child; if that child is not a NavigationMenuView,
        // the cast gives null and nothing changes.
        val child = navigationView.getChildAt(0) as? NavigationMenuView
        child?.isVerticalScrollBarEnabled = false
    }

    fun setItemIconColors(
        navigationView: NavigationView, @ColorInt normalColor: Int, @ColorInt selectedColor: Int
    ) {
        // ColorStateList uses the first state set that matches, so the unchecked entry comes
        // before the checked one, and colors pair with the sets by index.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(normalColor, selectedColor)
        val iconList = ColorStateList(states, colors)
        navigationView.itemIconTintList = iconList
    }

    fun setItemTextColors(
        navigationView: NavigationView, @ColorInt normalColor: Int, @ColorInt selectedColor: Int
    ) {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(normalColor, selectedColor)
        val textList = ColorStateList(states, colors)
        navigationView.itemTextColor = textList
    }

}
