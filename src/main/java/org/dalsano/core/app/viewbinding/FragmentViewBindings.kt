package org.dalsano.core.app.viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made on first read after the view exists and made again once the
 * fragment has a new view (after onDestroyView / onCreateView), so it never points at a dropped
 * view hierarchy that the fragment no longer shows.
 */
class FragmentViewBindingProperty<VB : ViewBinding>(
    private val viewBinder: (Fragment) -> ViewBinding
) : ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null
    private var boundView: View? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        val view = thisRef.view
        val cached = binding
        if (cached != null && view != null && view === boundView) return cached
        val created = viewBinder(thisRef) as VB
        binding = created
        boundView = view
        return created
    }
}

/** Binding made by [viewBinder] from the fragment, e.g. `{ FooBinding.bind(it.requireView()) }`. */
fun <VB : ViewBinding> Fragment.viewBindingFragment(
    viewBinder: (Fragment) -> ViewBinding
): ReadOnlyProperty<Fragment, VB> = FragmentViewBindingProperty(viewBinder)

/** Binding of the fragment's view made by [vbFactory], e.g. `FooBinding::bind`. */
fun <VB : ViewBinding> Fragment.viewBindingFragment(
    vbFactory: (View) -> VB,
    viewProvider: (Fragment) -> View = Fragment::requireView
): ReadOnlyProperty<Fragment, VB> =
    FragmentViewBindingProperty { fragment -> vbFactory(viewProvider(fragment)) }

/**
 * Binding inflated by [vbInflater] with the fragment's layout inflater, e.g. `FooBinding::inflate`:
 * a view hierarchy of its own, which the fragment shows when it returns its root from onCreateView.
 */
fun <VB : ViewBinding> Fragment.viewBindingFragment(
    vbInflater: (LayoutInflater) -> VB,
    @Suppress("UNUSED_PARAMETER") inflated: Unit = Unit
): ReadOnlyProperty<Fragment, VB> =
    FragmentViewBindingProperty { fragment -> vbInflater(fragment.layoutInflater) }

/** Binding of the fragment's view through the binding class's static bind(View). */
inline fun <reified VB : ViewBinding> Fragment.viewBindingFragment(): ReadOnlyProperty<Fragment, VB> {
    val bind = VB::class.java.getMethod("bind", View::class.java)
    return FragmentViewBindingProperty { fragment -> bind.invoke(null, fragment.requireView()) as VB }
}
