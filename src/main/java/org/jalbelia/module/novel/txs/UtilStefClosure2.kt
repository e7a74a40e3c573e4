/*
 * Exposes Booster.txs_stef() as a no-argument function that returns its String result.
 */
package org.jalbelia.module.novel.txs

import org.jalbelia.outsea.core.Booster

internal object UtilStefClosure2: () -> String {

    override fun invoke(): String {
        return Booster.txs_stef()
    }

}
