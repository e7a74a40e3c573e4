package org.dalsano.core.app.widget.convenientbanner.listener

import androidx.recyclerview.widget.RecyclerView

/** Told about the banner's scrolling and, with the page's index in the data, each newly shown page. */
interface OnPageChangeListener {
    fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int)

    fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int)

    fun onPageSelected(index: Int)
}
