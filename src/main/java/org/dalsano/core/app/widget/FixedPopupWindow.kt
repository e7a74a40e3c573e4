package org.dalsano.core.app.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * PopupWindow that opens under its anchor on every Android version: on 7.0 and later a popup with
 * MATCH_PARENT height dropped from an anchor would cover the whole screen, so its height is cut to
 * the space below the anchor.
 */
open class FixedPopupWindow(context: Context) : PopupWindow(context) {

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && height == ViewGroup.LayoutParams.MATCH_PARENT) {
            val visibleFrame = Rect()
            anchor.getGlobalVisibleRect(visibleFrame)
            val screenHeight = anchor.resources.displayMetrics.heightPixels
            height = screenHeight - visibleFrame.bottom
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
