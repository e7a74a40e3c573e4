package org.dalsano.core.app.widget.dynamiclayout

import androidx.annotation.StringRes

/** A container that shows its content or, in its place, an error, empty or loading state. */
interface ViewSwitcher {
    fun showErrorView(message: CharSequence?)

    fun showErrorView(@StringRes messageId: Int)

    fun showEmptyView(message: CharSequence? = null, showAction: Boolean = true)

    fun showProgressView(message: CharSequence? = null)

    fun showContentView()
}
