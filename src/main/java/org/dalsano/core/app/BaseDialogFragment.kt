/*
 * Serves as a base for dialog fragments inflated from a layout resource, and each instance is also
 * a main-thread coroutine scope. onViewCreated paints the background, hands false to the title
 * bar's fitStatusBar, and then calls onFragmentCreated before observeLiveBus, so a subclass builds
 * its views before it subscribes to anything. execute runs work through Coroutine.async, by
 * default in this scope on the IO dispatcher.
 */
package org.dalsano.core.app

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import org.quavitix.app.R
import org.dalsano.core.app.coroutine.Coroutine
import org.dalsano.core.app.theme.ThemeStore
import org.dalsano.core.app.widget.ITitleBar
import org.dalsano.core.extension.getCompatColor
import kotlin.coroutines.CoroutineContext

/**
 * darkOnly is read only in onViewCreated, so a change takes effect only if it is made before the
 * view is created.
 */
abstract class BaseDialogFragment(@LayoutRes layoutID: Int, var darkOnly: Boolean = false) : DialogFragment(layoutID), CoroutineScope by MainScope() {
    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)
    abstract fun titleBar(): ITitleBar?

    /**
     * 使用协程执行操作
     */
    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        return Coroutine.async(scope, context) { block() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutines started on this fragment, including those of execute's default
        // scope; the scope itself stays open, so the same instance shown again can run its work.
        coroutineContext.cancelChildren()
    }

    /**
     * First commits a transaction that removes this fragment from the manager, then shows it. Any
     * exception from either step is discarded, so a failed show leaves no dialog and reports
     * nothing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Throwable) {
        }
    }

    open fun observeLiveBus() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With darkOnly set, the theme's background colour is replaced by a fixed dark grey.
        if (!darkOnly) {
            view.setBackgroundColor(ThemeStore.backgroundColor())
        } else {
            view.setBackgroundColor(getCompatColor(R.color.md_grey_800))
        }
        titleBar()?.fitStatusBar(false)
        onFragmentCreated(view, savedInstanceState)
        observeLiveBus()
    }
}
