package org.dalsano.core.app.widget

/** Told when the user picks another choice in a category filter. */
fun interface CateFilterChangedListener {
    fun onCateFilterChanged()
}
