/*
 * A (ShelfData) -> Unit callback whose invoke ignores the shelf data it receives.
 */
package org.dalsano.core.app

import org.dalsano.shortdrama.api.bean.ShelfData

internal object AccountManagerServiceAutoAuthClosure1x2 : (ShelfData) -> Unit
{
    override fun invoke(it: ShelfData)
    {

    }

}
