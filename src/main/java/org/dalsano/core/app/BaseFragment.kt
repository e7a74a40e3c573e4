package org.dalsano.core.app

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.app.core.androidxlazyload.CoreBaseActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.widget.TitleBar
import org.dalsano.core.extension.applyTint

/**
 * Base of the app's fragments: inflates [layoutID] (0: the subclass makes its own view), hands the
 * created view to onFragmentCreated / onFragmentViewCreated, then lets the subclass subscribe to the
 * event bus. Coroutines started on the fragment itself are cancelled in onDestroy.
 */
abstract class BaseFragment(@LayoutRes layoutID: Int = 0) : Fragment(layoutID),
    CoroutineScope by MainScope() {

    /** The toolbar given to setSupportToolbar, whose menu this fragment fills. */
    var supportToolbar: Toolbar? = null
        private set

    abstract fun titleBar(): AppBarLayout?

    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    }

    open fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    open fun observeLiveBus() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onMultiWindowModeChanged()
        onFragmentCreated(view, savedInstanceState)
        onFragmentViewCreated(view, savedInstanceState)
        observeLiveBus()
    }

    /** Keeps a TitleBar below the status bar, or under it outside multi-window mode on full-screen screens. */
    private fun onMultiWindowModeChanged() {
        val activity = activity as? CoreBaseActivity ?: return
        (titleBar() as? TitleBar)?.onMultiWindowModeChanged(activity.isInMultiWindow(), activity.fullScreen)
    }

    /** Fills [toolbar]'s menu through onCompatCreateOptionsMenu and routes its clicks to onCompatOptionsItemSelected. */
    fun setSupportToolbar(toolbar: Toolbar) {
        supportToolbar = toolbar
        val menu = toolbar.menu
        menu.clear()
        onCompatCreateOptionsMenu(menu)
        menu.applyTint(requireContext())
        toolbar.setOnMenuItemClickListener { item ->
            onCompatOptionsItemSelected(item)
            true
        }
    }

    open fun onCompatCreateOptionsMenu(menu: Menu) {
    }

    open fun onCompatOptionsItemSelected(item: MenuItem) {
    }

    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        return Coroutine.async(scope, context) { block() }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
