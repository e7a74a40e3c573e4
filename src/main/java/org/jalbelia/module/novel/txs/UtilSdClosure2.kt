/*
 * Returns a fresh "yyyy-MM-dd HH:mm:ss" SimpleDateFormat each time this function object is
 * invoked.
 */
package org.jalbelia.module.novel.txs

import java.text.SimpleDateFormat

internal object UtilSdClosure2: () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

}
