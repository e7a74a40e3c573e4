/*
 * Failure step of the recommendation load: it stops the refresh icon animation and hides both the
 * recommendation list and its loading view, so the whole block disappears.
 */
package org.dalsano.shortdrama.reader.ui.info

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.ActBookDetailBinding
import org.dalsano.core.extension.gone

internal class NovelDetailActivityLoadRecommendBookListClosure3(
    val binding: ActBookDetailBinding,
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, ex: Throwable) {
        binding.ivRefresh.clearAnimation()
        binding.recommends.gone()
        binding.vRecommendLoading.gone()
    }
}
