/*
 * Starts an explicit copy of an incoming intent aimed at another activity class. The JvmName
 * exposes it to Java as ActivityHelpKt.
 */
@file:JvmName("ActivityHelpKt")

package org.dalsano.core.app

import android.app.Activity
import android.content.Context
import android.content.Intent

fun launchActivityWithCloneIntent(context: Context, cls: Class<out Activity>, originalIntent: Intent) {
    val izi = Intent(context, cls)
    izi.replaceExtras(originalIntent)
    izi.action = originalIntent.action
    izi.data = originalIntent.data
    // Intent.categories is null when no category was ever added.
    if (originalIntent.categories != null) {
        val categories: Set<String>? = originalIntent.categories
        for (item in categories!!) {
            izi.addCategory(item)
        }
    }
    izi.flags = originalIntent.flags
    // Any exception from startActivity is caught and discarded.
    runCatching {
        context.startActivity(izi)
    }
}
