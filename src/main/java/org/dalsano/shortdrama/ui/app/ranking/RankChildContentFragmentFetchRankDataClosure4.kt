package org.dalsano.shortdrama.ui.app.ranking

import kotlinx.coroutines.CoroutineScope

/**
 * Completion callback for the rank fetch; it does nothing.
 */
internal class RankChildContentFragmentFetchRankDataClosure4 : suspend (CoroutineScope) -> Unit {
    // Nothing left to do once loading completes.
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
