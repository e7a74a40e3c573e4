/*
 * Adapts a Kotlin function to a lifecycle Observer, passing each received value straight to that
 * function.
 */
package org.dalsano.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DramaPlayerActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T?) -> Unit) : Observer<T?>,FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality and hash code follow the wrapped function, so two adapters around the same
        // function compare equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T?) {
        function(value)
    }
}
