package com.google.android.gms.internal.cast

import android.widget.TextView
import org.dalsano.core.extension.postEvent as postBusEvent

/*
 * The app's own small helpers, kept under the package and names that its code imports them by.
 */

/**
 * y: posts an app message (an APPMSG id) with its value on the event bus.
 * z: shows character [index] of a code in one cell of a per-character display ("" past the end).
 * e: a request parameter as text ("null" when absent), as the module requests carry it on.
 */
object a_2 {

    @JvmStatic
    fun y(msg: Int, value: Int) {
        postBusEvent(msg, value)
    }

    @JvmStatic
    fun z(code: String, index: Int, textView: TextView) {
        textView.text = code.getOrNull(index)?.toString() ?: ""
    }

    @JvmStatic
    fun e(map: Map<String, Any?>, key: String): String = map[key].toString()
}
