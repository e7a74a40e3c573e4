package org.dalsano.core.app.widget.convenientbanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import org.dalsano.core.app.widget.convenientbanner.holder.CBViewHolderCreator
import org.dalsano.core.app.widget.convenientbanner.holder.Holder

/**
 * The banner's pager: a horizontal list that snaps to whole pages. Looping, it shows the pages over
 * and over (a long run of positions, each mapped to data[position % size]), starting in its middle.
 */
class CBLoopViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val layoutManagerH = LinearLayoutManager(context, HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()

    init {
        layoutManager = layoutManagerH
        snapHelper.attachToRecyclerView(this)
        overScrollMode = OVER_SCROLL_NEVER
    }

    /** The position of the page now shown. */
    val currentPosition: Int
        get() {
            val view = snapHelper.findSnapView(layoutManagerH) ?: return layoutManagerH.findFirstVisibleItemPosition()
            return layoutManagerH.getPosition(view)
        }

    class PageAdapter<T>(
        private val creator: CBViewHolderCreator<T>,
        val datas: List<T>,
        val canLoop: Boolean
    ) : RecyclerView.Adapter<Holder<T>>() {

        val realCount: Int get() = datas.size

        override fun getItemCount(): Int =
            if (canLoop && datas.size > 1) datas.size * LOOP_FACTOR else datas.size

        fun realIndex(position: Int): Int = if (datas.isEmpty()) 0 else position % datas.size

        /** A position in the middle of the run that shows the first page. */
        fun startPosition(): Int {
            if (itemCount <= datas.size) return 0
            val middle = itemCount / 2
            return middle - middle % datas.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<T> {
            val view = LayoutInflater.from(parent.context).inflate(creator.getLayoutId(), parent, false)
            view.layoutParams = view.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
            return creator.createHolder(view).also { it.initView(view) }
        }

        override fun onBindViewHolder(holder: Holder<T>, position: Int) {
            if (datas.isEmpty()) return
            holder.updateUI(datas[realIndex(position)])
        }

        override fun onViewRecycled(holder: Holder<T>) {
            holder.onViewRecycled()
        }

        companion object {
            private const val LOOP_FACTOR = 300
        }
    }
}
