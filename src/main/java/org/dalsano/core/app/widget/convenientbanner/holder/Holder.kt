package org.dalsano.core.app.widget.convenientbanner.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One banner page. initView runs once right after the holder is made (by the banner, not from this
 * constructor, so a subclass's own fields are already set up), updateUI for each page shown in it.
 */
abstract class Holder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun initView(itemView: View)

    abstract fun updateUI(data: T)

    /** The page left the screen and the holder is kept for reuse. */
    open fun onViewRecycled() {
    }
}
