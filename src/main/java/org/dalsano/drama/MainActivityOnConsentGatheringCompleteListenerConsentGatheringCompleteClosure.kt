/*
 * Starts loading a reward ad when invoked; it holds no state.
 */
package org.dalsano.drama

import io.ralderex.ad.v2.AdManager

internal object MainActivityOnConsentGatheringCompleteListenerConsentGatheringCompleteClosure : () -> Unit {
    override fun invoke() {
        AdManager.loadRewardAd()
    }
}
