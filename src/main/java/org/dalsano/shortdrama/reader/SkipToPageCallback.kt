package org.dalsano.shortdrama.reader

/**
 * A null callback gives a lambda that does nothing.
 */
private fun skipToPageCallback(callback: (() -> Unit)?): () -> Unit = {
    callback?.invoke()
}
