/*
 * The same wrapping for the chapter-based load: null becomes a no-op.
 */
package org.dalsano.shortdrama.reader

internal fun loadContentWithChapterCallback(
    function: (() -> Unit)?
): () -> Unit {
    return {
        function?.invoke()
    }
}
