/*
 * Puts a loaded drawable on the bottom navigation item whose id the listener holds. It skips the
 * update when there is no binding, the activity is destroyed, or the item is missing. The mutated
 * drawable is stripped of its color filter and tint so it keeps its own colors.
 */
package org.dalsano.drama

import android.graphics.drawable.Drawable
import android.os.Build
import org.dalsano.core.app.AndroidP

class MainActivityOnBottomNavigationDrawableListenerOnResourceReadyClosure(
    private val activity: MainActivity,
    private val listener: MainActivity.onBottomNavigationDrawableListener,
    private val drawable: Drawable
) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding ?: return
        if (AndroidP.isActivityDestroyed(activity)) return
        val menu = binding.bottomNavigationView.menu
        val targetItem = menu.findItem(listener.menuItemId) ?: return
        // MenuItem icon tint lists are only available from API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            targetItem.iconTintList = null
        }
        targetItem.icon = drawable.mutate().apply {
            clearColorFilter()
            setTintList(null)
        }
    }
}
