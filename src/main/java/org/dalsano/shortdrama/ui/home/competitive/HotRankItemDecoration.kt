package org.dalsano.shortdrama.ui.home.competitive

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalsano.core.app.SizeKT

/**
 * Spacing of the hot rank grid: a gap between its columns and between its rows (none above the
 * first row).
 */
class HotRankItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val gap = SizeKT.get_12dp()
        outRect.left = column * gap / spanCount
        outRect.right = gap - (column + 1) * gap / spanCount
        outRect.top = if (position < spanCount) 0 else gap
    }
}
