/*
 * Every public overload funnels into the private show, which silently ignores null or empty text.
 * Int overloads first turn a string resource id into text through appStr.
 */
package org.dalsano.core.app.widget

import android.text.Spanned
import android.widget.Toast
import com.hjq.toast.Toaster
import org.dalsano.core.extension.appStr

/**
 * Toast 辅助类
 */
object ToastHelper {
    fun showLong(message: CharSequence?) = show(message, Toast.LENGTH_LONG)

    fun showToast(tipMsg: Int) {
        show(tipMsg.appStr(), Toast.LENGTH_SHORT)
    }

    fun showToast(tipMsg: CharSequence?) {
        show(tipMsg, Toast.LENGTH_SHORT)
    }

    fun showToast(tipMsg: Spanned) {
        show(tipMsg, Toast.LENGTH_SHORT)
    }

    fun showToast(tipMsg: String?) {
        show(tipMsg, Toast.LENGTH_SHORT)
    }

    fun showToast(tipMsg: Int, duration: Int) {
        show(tipMsg.appStr(), duration)
    }

    private fun show(tipMsg: CharSequence?, duration: Int) {
        if (!tipMsg.isNullOrEmpty()) {
            // Only Toast.LENGTH_LONG selects the long toast. Any other duration, such as a custom
            // 3000, falls through to the short one.
            if (duration == Toast.LENGTH_LONG) {
                Toaster.showLong(tipMsg)
            } else {
                Toaster.showShort(tipMsg)
            }
        }
    }

    fun cancelToast() {
        Toaster.cancel()
    }
}
