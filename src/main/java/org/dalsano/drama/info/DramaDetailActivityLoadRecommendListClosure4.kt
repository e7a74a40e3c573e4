/*
 * Given the loaded beans, it stops the ivRefresh animation and hides vRecommendLoading while
 * showing recommends. Only after that does it hand the beans to the activity's initRecommends, so
 * that call runs with the list already visible.
 */
package org.dalsano.drama.info

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActDramaDetailBinding
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

internal class DramaDetailActivityLoadRecommendListClosure4(
    private val binding: ActDramaDetailBinding,
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope, List<BaseArtmozeBean>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, beans: List<BaseArtmozeBean>) {
        with(binding) {
            ivRefresh.clearAnimation()
            recommends.visible()
            vRecommendLoading.gone()
        }
        activity.initRecommends(beans)
    }
}
