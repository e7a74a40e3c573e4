/*
 * Binds a callback to its ShelfData, so invoking this object calls callback(data).
 */
package org.dalsano.core.app

import org.dalsano.shortdrama.api.bean.ShelfData

internal class AccountManagerServiceDownloadShelfClosure1x4(private val callback: (ShelfData) -> Unit, private val data: ShelfData) :
    () -> Unit {
    override fun invoke() {
        callback.invoke(data)
    }

}
