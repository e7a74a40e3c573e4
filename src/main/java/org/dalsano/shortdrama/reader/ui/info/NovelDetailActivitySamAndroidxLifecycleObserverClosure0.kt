/*
 * Adapts a plain function into a lifecycle Observer, forwarding each changed value to it and
 * exposing it as the function delegate.
 */
package org.dalsano.shortdrama.reader.ui.info

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class NovelDetailActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash come from the wrapped function, so two wrappers around the same function
     * count as the same observer in any equality-based lookup or removal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
