/*
 * Takes a list of chapter orders and asks ReadHelper.loadContent to load each one, passing on the
 * captured refresh flag.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope

internal class ReadHelperLoadContentClosure2x2(
    private val refresh: Boolean
) : suspend (CoroutineScope, List<Int>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, orders: List<Int>) {
        // Orders are handled in list order, so earlier chapters are requested before later ones.
        orders.forEach {
            ReadHelper.loadContent(it, refresh = refresh)
            ReadHelper.loadContent(it, refresh = refresh)
        }
    }
}
