/*
 * Success step of the detail load: it shows the bottom bar and the content, stores the title on
 * the activity, and ends any running pull-to-refresh. It then hands the novel to the activity to
 * fill the view and load the recommendations.
 */
package org.dalsano.shortdrama.reader.ui.info

import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActBookDetailBinding
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.dbv1.UNovel

internal class NovelDetailActivityInitDataClosure2(
    val binding: ActBookDetailBinding,
    val activity: NovelDetailActivity,
) : suspend (CoroutineScope, UNovel) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, novel: UNovel) {
        binding.llBottom.visible()
        // The failure step reads this name for its book search and its offline tip dialog.
        activity.bookName = novel.title ?: ""
        binding.contentView.showContentView()
        if (binding.vContent.state == RefreshState.Refreshing) {
            binding.vContent.finishRefresh()
        }
        activity.initAbmob(false)
        activity.updateView(novel)
        activity.loadRecommendBookList(novel, false)
    }
}
