/*
 * Handles a loaded novel: shows the bottom bar and content, then calls the activity's initAbmob,
 * updateView and loadRecommendList in that order.
 */
package org.dalsano.drama.info

import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActDramaDetailBinding
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.dbv1.UNovel

internal class DramaDetailActivityInitDataClosure2(
    private val binding: ActDramaDetailBinding,
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope, UNovel) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, novel: UNovel) {
        binding.llBottom.visible()
        binding.contentView.showContentView()
        // finishRefresh runs only while a pull-to-refresh is active, so a first load leaves the
        // refresh layout alone.
        if (binding.vContent.state == RefreshState.Refreshing) {
            binding.vContent.finishRefresh()
        }
        activity.initAbmob(false)
        activity.updateView(novel)
        activity.loadRecommendList(novel, false)
    }
}
