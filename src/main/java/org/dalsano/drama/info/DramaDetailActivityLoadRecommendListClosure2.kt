/*
 * Puts the recommendation area into its loading state: it hides recommends and shows
 * vRecommendLoading. Only when refresh is true does it start activity.animations on ivRefresh.
 */
package org.dalsano.drama.info

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActDramaDetailBinding
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

internal class DramaDetailActivityLoadRecommendListClosure2(
    private val binding: ActDramaDetailBinding,
    private val refresh: Boolean,
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(binding) {
            recommends.gone()
            vRecommendLoading.visible()
            if (refresh) ivRefresh.startAnimation(activity.animations)
        }
    }
}
