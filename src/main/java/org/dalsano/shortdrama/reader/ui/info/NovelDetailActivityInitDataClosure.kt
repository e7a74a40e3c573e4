/*
 * Start step of the detail load: on a first load it hides the bottom bar and shows a loading view
 * in the content area, while on a refresh it leaves the screen unchanged.
 */
package org.dalsano.shortdrama.reader.ui.info

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.R
import org.quavitix.app.databinding.ActBookDetailBinding
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone

internal class NovelDetailActivityInitDataClosure(
    val isRefresh: Boolean,
    val binding: ActBookDetailBinding,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!isRefresh) {
            binding.llBottom.gone()
            binding.contentView.showProgressView(appStr(R.string.loading))
        }
    }
}
