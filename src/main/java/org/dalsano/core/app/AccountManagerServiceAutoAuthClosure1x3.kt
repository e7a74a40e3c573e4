/*
 * A (Throwable) -> Unit callback that receives an error and takes no action on it.
 */
package org.dalsano.core.app

internal object AccountManagerServiceAutoAuthClosure1x3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }

}
