package org.dalsano.core.util

import android.util.Log

object LogHelper {
    private const val TAG = "LogHelper"

    @JvmStatic
    @JvmOverloads
    fun warning(message: String, e: Throwable? = null) {
        Log.w(TAG, message, e)
    }
}
