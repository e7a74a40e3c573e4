package org.dalsano.core.app

/**
 * Another (Throwable) -> Unit callback whose invoke body is empty and ignores errors.
 */
internal object AccountManagerServiceTokenLoginClosure1x1x5 : (Throwable) -> Unit
{
    override fun invoke(it: Throwable)
    {

    }


}
