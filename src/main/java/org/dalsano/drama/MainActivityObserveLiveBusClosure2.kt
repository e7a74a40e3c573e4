/*
 * Bus observer that accepts an Int and does nothing.
 */
package org.dalsano.drama

internal object MainActivityObserveLiveBusClosure2 : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
