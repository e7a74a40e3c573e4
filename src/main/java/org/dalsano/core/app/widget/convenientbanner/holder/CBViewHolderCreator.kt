package org.dalsano.core.app.widget.convenientbanner.holder

import android.view.View
import androidx.annotation.LayoutRes

/** Makes the banner's pages: their layout, and the holder for an inflated one. */
interface CBViewHolderCreator<T> {
    fun createHolder(itemView: View): Holder<T>

    @LayoutRes
    fun getLayoutId(): Int
}
