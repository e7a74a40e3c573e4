/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity each time it is
 * invoked rather than at construction.
 */
package org.dalsano.shortdrama.reader.audio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
