/*
 * Adapts a plain function to an androidx Observer by forwarding each onChanged value to it.
 * Equality and hashCode come from the wrapped function, so two adapters around the same function
 * compare equal.
 */
package org.dalsano.drama.info

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DramaDetailActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode() = getFunctionDelegate().hashCode()
}
