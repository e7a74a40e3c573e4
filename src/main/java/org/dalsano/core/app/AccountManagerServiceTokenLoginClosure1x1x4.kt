package org.dalsano.core.app

import org.dalsano.shortdrama.api.bean.ShelfData

/**
 * A (ShelfData) -> Unit callback whose invoke leaves the received shelf data untouched.
 */
internal object AccountManagerServiceTokenLoginClosure1x1x4 : (ShelfData) -> Unit
{
    override fun invoke(it: ShelfData)
    {

    }

}
