/*
 * Resets a bottom navigation item to its default, untinted icon when a load is cleared. It exits
 * early if there is no binding, the activity is destroyed, or no menu item has the listener's id.
 * Otherwise it sets a transparent tint on API 26+ and loads defaultResId.
 */
package org.dalsano.drama

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import org.dalsano.core.app.AndroidP
import splitties.init.appCtx
import splitties.resources.drawable

class MainActivityOnBottomNavigationDrawableListenerOnLoadClearedClosure(
    private val activity: MainActivity,
    private val listener: MainActivity.onBottomNavigationDrawableListener
) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding ?: return
        if (AndroidP.isActivityDestroyed(activity)) return
        val bottomNavigationView = binding.bottomNavigationView
        val menu = bottomNavigationView.menu
        val targetItem = menu.findItem(listener.menuItemId) ?: return
        // MenuItem icon tint lists are only available from API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            targetItem.iconTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        }
        // Fall back to the default icon, untinted
        appCtx.drawable(listener.defaultResId)?.let { d ->
            d.mutate()
            d.clearColorFilter()
            d.setTintList(null)
            targetItem.setIcon(d)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The tint is cleared after the icon is set, so the earlier transparent tint
                // cannot hide the default icon.
                targetItem.iconTintList = null
            }
        }
    }
}
