/*
 * Shared singleton function object whose invocation does nothing.
 */
package org.dalsano.shortdrama.ui.store

/**
 * 空操作处理器
 */
internal object ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure11 : () -> Unit {

    override fun invoke() {
        // 空操作，不执行任何逻辑
    }
}
