/*
 * Adapts a plain Kotlin function into a LiveData Observer by forwarding each changed value to it.
 */
package org.dalsano.shortdrama.reader.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ReadBookBaseActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
   override fun getFunctionDelegate(): Function<*> = this.function

   override fun onChanged(value: Any?) {
      this.function.invoke(value)
   }

   override fun equals(other: Any?): Boolean {
      // Two adapters are equal only when the other one is also an Observer and a FunctionAdapter
      // and both wrap the same function, so separate wrappers of one lambda match.
      if (other is Observer<*> && other is FunctionAdapter) {
         return this.getFunctionDelegate() == other.getFunctionDelegate()
      } else {
         return false
      }
   }

   override fun hashCode(): Int {
      // Hashes by the wrapped function so that it stays consistent with equals.
      return this.getFunctionDelegate().hashCode()
   }
}
