/*
 * Adapts a Kotlin function into a lifecycle Observer, passing every changed value straight to it.
 */
package org.dalsano.shortdrama.reader.audio

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T> {

  override fun onChanged(value: T) {
    function.invoke(value)
  }
}
