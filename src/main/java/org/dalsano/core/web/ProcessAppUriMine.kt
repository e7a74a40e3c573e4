/*
 * Starts the intent from MainActivity.InstanceToMine through UriHelper.startActivitySafty whenever
 * it is invoked.
 */
package org.dalsano.core.web

import android.content.Context
import org.dalsano.drama.MainActivity

internal class ProcessAppUriMine(private val context: Context) : () -> Unit {
    override fun invoke() {
        UriHelper.startActivitySafty(context, MainActivity.InstanceToMine(context))
    }
}
