/*
 * Hands back the hosting activity's ViewModelStore, so view models resolved through it are shared
 * with that activity.
 */
package org.dalsano.drama

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class TheaterHomeFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached.
        val factoryPromise = fragment.requireActivity()
        return factoryPromise.viewModelStore
    }
}
