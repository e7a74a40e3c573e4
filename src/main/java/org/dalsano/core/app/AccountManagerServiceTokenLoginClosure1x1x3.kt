package org.dalsano.core.app

/**
 * A (Throwable) -> Unit callback that receives an error and does nothing.
 */
internal object AccountManagerServiceTokenLoginClosure1x1x3 : (Throwable) -> Unit
{
    override fun invoke(it: Throwable)
    {

    }


}
