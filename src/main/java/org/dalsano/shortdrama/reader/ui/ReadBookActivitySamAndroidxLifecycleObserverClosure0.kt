package org.dalsano.shortdrama.reader.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer]. It is equal to any other adapter that
 * wraps the same function.
 */
internal class ReadBookActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Exposes the wrapped function so that equals and hashCode compare adapters by the function
     * they carry.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap equal functions, which lets a removal find the
     * observer added earlier.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
