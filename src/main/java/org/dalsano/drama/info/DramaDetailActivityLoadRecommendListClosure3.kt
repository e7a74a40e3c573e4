/*
 * Takes a Throwable and ignores it. It stops the ivRefresh animation and hides both recommends and
 * vRecommendLoading, so neither the list nor the loading view stays visible.
 */
package org.dalsano.drama.info

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActDramaDetailBinding
import org.dalsano.core.extension.gone

internal class DramaDetailActivityLoadRecommendListClosure3(
    private val binding: ActDramaDetailBinding,
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        with(binding) {
            ivRefresh.clearAnimation()
            recommends.gone()
            vRecommendLoading.gone()
        }
    }
}
