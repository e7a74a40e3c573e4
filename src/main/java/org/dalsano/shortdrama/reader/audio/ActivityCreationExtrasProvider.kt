/*
 * Yields CreationExtras from the optional producer, falling back to the activity's defaults when
 * the producer is null or returns null.
 */
package org.dalsano.shortdrama.reader.audio

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
  private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity
) : Function0<CreationExtras> {

  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
