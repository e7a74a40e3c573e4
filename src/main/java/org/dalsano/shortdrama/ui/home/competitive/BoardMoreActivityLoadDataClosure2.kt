package org.dalsano.shortdrama.ui.home.competitive

import kotlinx.coroutines.CoroutineScope

/**
 * Completion step for loading; it does nothing, so success needs no extra handling here.
 */
internal class BoardMoreActivityLoadDataClosure2 : suspend (CoroutineScope) -> Unit {
    // Nothing to do once loading has finished.
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
