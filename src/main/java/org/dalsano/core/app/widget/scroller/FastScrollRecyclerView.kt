package org.dalsano.core.app.widget.scroller

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView with a FastScroller (styled by the same XML attributes) along its right edge. */
class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Styled by this list's XML attributes, but not a copy of the list's id or layout. */
    val fastScroller = FastScroller(context, null, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added to the parent after the attach pass that is running now.
        post { if (isAttachedToWindow) fastScroller.attachRecyclerView(this) }
    }

    override fun onDetachedFromWindow() {
        fastScroller.detachRecyclerView()
        super.onDetachedFromWindow()
    }
}
