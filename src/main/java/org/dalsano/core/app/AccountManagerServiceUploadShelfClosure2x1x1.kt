/*
 * A wrapper whose invoke simply runs the action it was given.
 */
package org.dalsano.core.app

internal class AccountManagerServiceUploadShelfClosure2x1x1(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }

}
