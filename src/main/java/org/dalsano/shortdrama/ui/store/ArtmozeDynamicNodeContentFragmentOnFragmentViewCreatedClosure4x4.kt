/*
 * Function object whose only action is ending the pull-to-refresh state of the binding's refresh
 * layout.
 */
package org.dalsano.shortdrama.ui.store

import org.quavitix.app.databinding.AmozeDynamicNodesContentFragmentBinding

/**
 * 完成刷新处理器
 * 处理完成刷新逻辑
 */
internal class ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x4(
    private val binding: AmozeDynamicNodesContentFragmentBinding
) : () -> Unit {

    /**
     * 完成刷新
     * 结束下拉刷新状态
     */
    override fun invoke() {
        binding.boardRefreshLayout.finishRefresh()
    }
}
