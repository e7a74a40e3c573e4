/*
 * Hands out the activity's ViewModelStore on each call, so view models are held in that activity's
 * store.
 */
package org.dalsano.shortdrama.reader.audio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {

  override fun invoke(): ViewModelStore = activity.viewModelStore
}
