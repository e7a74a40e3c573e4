/*
 * Chooses the CreationExtras for building a ViewModel. A given producer's result is always used,
 * since it returns non-null; the activity's default extras apply only when no producer was passed.
 */
package org.dalsano.shortdrama.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供创建 ViewModel 所需的 [CreationExtras]，优先使用 extrasProducer 的结果。
 */
class UDramaListActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
