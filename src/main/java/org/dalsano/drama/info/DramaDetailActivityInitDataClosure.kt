/*
 * Runs before the detail data loads and, only when the data is not coming from cache, hides the
 * bottom bar and puts the content view into its loading state.
 */
package org.dalsano.drama.info

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActDramaDetailBinding
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone

internal class DramaDetailActivityInitDataClosure(
    private val fromCache: Boolean,
    private val binding: ActDramaDetailBinding,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!fromCache) {
            binding.llBottom.gone()
            binding.contentView.showProgressView(appStr(R.string.loading))
        }
    }
}
