package org.dalsano.core.app.exception

import android.content.pm.ApplicationInfo
import org.dalsano.core.extension.appCtx

/**
 * Whether this is a debuggable build; false while the application is not up yet.
 */
private val isDebugBuild: Boolean
    get() = runCatching { (appCtx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 }
        .getOrDefault(false)

/**
 * Prints the stack trace on a debuggable build; release builds stay silent.
 */
fun Throwable?.printStackTraceOnDebug() {
    if (this == null) return
    if (isDebugBuild) {
        printStackTrace()
    }
}

@JvmName("printStackTraceOnDebugOf")
fun printStackTraceOnDebug(e: Throwable?) = e.printStackTraceOnDebug()
