/*
 * Suspend callback that takes a loaded CateConfig, stores it on the fragment, switches the data
 * view to its content state, then builds the indicator for the captured index.
 */
package org.dalsano.shortdrama.ui.app.ranking

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.FragmentRankingBinding
import org.dalsano.quavitix.artmoze.mapper.CateConfig

internal class CateFragmentLoadDataClosure4(
    private val fragment: CateFragment,
    private val binding: FragmentRankingBinding,
    private val index: Int,
) : suspend (CoroutineScope, CateConfig) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, config: CateConfig) {
        fragment.cateConfig = config
        binding.dataContentView.showContentView()
        // This reads the config just stored on the fragment, so the assignment must come first.
        fragment.initIndicator(index, fragment.cateConfig)
    }
}
