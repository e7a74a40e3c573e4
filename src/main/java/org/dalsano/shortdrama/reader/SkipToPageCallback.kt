/*
 * Returns a lambda that invokes the callback only when it is non-null.
 */
package org.dalsano.shortdrama.reader

internal fun skipToPageCallback(callback: (() -> Unit)?): () -> Unit = {
    callback?.invoke()
}
