/*
 * No-argument wrapper that runs the optional callback when one is given.
 */
package org.dalsano.shortdrama.reader

internal class ReadHelperLoadContentClosure(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
