/*
 * Ends the recommendation loading state of the book detail screen once a book list arrives, then
 * hands the list to the activity to fill in.
 */
package org.dalsano.shortdrama.reader.ui.info

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActBookDetailBinding
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

class NovelDetailActivityLoadRecommendBookListClosure4(
    private val binding: ActBookDetailBinding,
    private val activity: NovelDetailActivity
) : suspend (CoroutineScope, List<BaseArtmozeBean>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, books: List<BaseArtmozeBean>) {
        // Stops any animation still running on the refresh icon before the loading placeholder is
        // swapped for the list.
        binding.ivRefresh.clearAnimation()
        binding.recommends.visible()
        binding.vRecommendLoading.gone()
        activity.initRecommends(books)
    }
}
