/*
 * Adapts a Kotlin function to an androidx lifecycle Observer, forwarding each onChanged value
 * straight to that function and exposing it as the function delegate.
 */
package org.dalsano.shortdrama.reader.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class WVPlayerActivitySamAndroidxLifecycleObserverClosure0<T>(
        private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters wrapping the same function compare equal and share a hash code. The other
     * object must be both an Observer and a FunctionAdapter.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
