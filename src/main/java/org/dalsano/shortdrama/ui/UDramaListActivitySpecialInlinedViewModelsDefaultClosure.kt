/*
 * Returns, on each call, the activity's own default ViewModelProvider.Factory, read at call time
 * rather than when this object is built.
 */
package org.dalsano.shortdrama.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认的 [ViewModelProvider.Factory] 提供器。
 */
class UDramaListActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
