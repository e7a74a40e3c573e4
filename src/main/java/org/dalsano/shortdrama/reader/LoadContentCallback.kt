/*
 * Wraps an optional callback in a lambda that does nothing when null.
 */
package org.dalsano.shortdrama.reader

internal fun loadContentCallback(function: (() -> Unit)?): () -> Unit {
   return {
        function?.invoke()
    }
}
