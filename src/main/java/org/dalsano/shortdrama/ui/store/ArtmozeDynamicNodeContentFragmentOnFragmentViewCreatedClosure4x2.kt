/*
 * Singleton function object whose invocation does nothing at all.
 */
package org.dalsano.shortdrama.ui.store

/**
 * 空操作处理器
 */
internal object ArtmozeDynamicNodeContentFragmentOnFragmentViewCreatedClosure4x2 : () -> Unit {

    override fun invoke() {
        // 空操作，不执行任何逻辑
    }
}
