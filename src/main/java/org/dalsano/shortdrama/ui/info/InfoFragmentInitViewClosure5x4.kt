/*
 * Ends the refresh animation and turns pull-to-refresh back on, with no toast and no user update;
 * it takes only the scope.
 */
package org.dalsano.shortdrama.ui.info

import kotlinx.coroutines.CoroutineScope

internal class InfoFragmentInitViewClosure5x4(
    private val fragment: InfoFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.infoSmartRefreshLayout.finishRefresh()
        fragment.binding.infoSmartRefreshLayout.setEnableRefresh(true)
    }
}
