package org.dalsano.core.util.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as fragmentViewBinding

/**
 * A view binding of the fragment's view made by [vbFactory] (e.g. XBinding::bind), bound on first
 * use and cleared when the fragment's view is destroyed.
 */
fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<F, T> {
    return fragmentViewBinding(vbFactory)
}
