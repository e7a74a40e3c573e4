package org.dalsano.core.app

/**
 * A no-argument callback whose invoke body is empty and returns nothing.
 */
internal object AccountManagerServiceTokenLoginClosure1x1x2 : () -> Unit
{
    override fun invoke()
    {

    }
}
