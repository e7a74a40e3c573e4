/*
 * Wraps startActivity for the stored intent as a no-argument function, and unlike the sibling
 * actions it catches no exceptions.
 */
package org.dalsano.core.web

import android.content.Context
import android.content.Intent

internal class StartActivityAction(private val context: Context, private val intent: Intent) : () -> Unit {
    override fun invoke() {
        context.startActivity(intent)
    }
}
