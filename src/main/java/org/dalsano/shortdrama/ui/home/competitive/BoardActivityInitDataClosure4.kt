/*
 * A suspend function taking a CoroutineScope; its invoke does nothing and returns Unit.
 */
package org.dalsano.shortdrama.ui.home.competitive

import kotlinx.coroutines.CoroutineScope

internal class BoardActivityInitDataClosure4: suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
