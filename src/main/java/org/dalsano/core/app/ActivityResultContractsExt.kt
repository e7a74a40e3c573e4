/*
 * Lets any ActivityResultLauncher be launched with a null input.
 */
package org.dalsano.core.app

import androidx.activity.result.ActivityResultLauncher

fun ActivityResultLauncher<*>.launch() {
    @Suppress("UNCHECKED_CAST")
    (this as ActivityResultLauncher<Any?>).launch(null)
}
