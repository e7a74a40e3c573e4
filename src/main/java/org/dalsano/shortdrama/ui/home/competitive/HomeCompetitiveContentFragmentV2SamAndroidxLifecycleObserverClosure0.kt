/*
 * Wraps a Kotlin function as an androidx lifecycle Observer and passes each value to it, with
 * equality based on that function, so two wrappers around the same function compare equal.
 */
package org.dalsano.shortdrama.ui.home.competitive

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomeCompetitiveContentFragmentV2SamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only another observer that also exposes a function delegate can be equal, and any other
        // object gives false.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun hashCode(): Int {
        // Hashing the delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
