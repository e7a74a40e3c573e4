/*
 * Adapts a plain function to a LiveData Observer, passing each changed value straight to that
 * function.
 */
package org.dalsano.shortdrama.reader.ui.toc

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [equals] 和 [hashCode] 按包装的函数判断。
 */
internal class ChapterListFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when the other object is both an Observer and a FunctionAdapter
        // and its delegate equals this one. So the same function wrapped twice compares equal.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
