/*
 * Invokes the given action when present; a null action is skipped.
 */
package org.dalsano.shortdrama.reader.ui

internal class ReadBookViewModelOpenChapterClosure2(private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
