package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalsano.quavitix.artmoze.mapper.HorizontalScrollViewArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.HorizontalRecyclerView
import org.dalsano.core.extension.getDp

/**
 * Horizontal list of plain drama cells (cover, title, short info) for a horizontal scroll view
 * node; the cells are sized so that col of them (2 or 3) fill the screen width.
 */
class ArtmozeHorionzontalCellView constructor(
    context: Context,
    attrs: AttributeSet?
) : HorizontalRecyclerView(context, attrs) {

    var infoStyle = 0
    val data = mutableListOf<UDramaData>()
    var col = 2
    var coverDim: Float = -1f

    fun setData(bean: HorizontalScrollViewArtmozeBean) {
        data.clear()
        data.addAll(bean.data)
        infoStyle = bean.infoStyle
        col = 3.coerceAtMost(2.coerceAtLeast(bean.col))
        coverDim = bean.coverDim
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (itemDecorationCount == 0) {
            addItemDecoration(HorizontalSpaceItemDecoration(getDp(20) / col))
        }
        adapter = ContentAdapter()
    }

    inner class ContentAdapter : RecyclerView.Adapter<VH>() {
        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = FlowContentDramaCellView(context)
            view.layoutParams = RecyclerView.LayoutParams(
                (Tools.getScreenWidth(context) - getDp(20) * (col + 1)) / col,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // infoStyle 1: title only; 2: title and short info; other values: cover only.
            holder.view.setData(data[position], coverDim, infoStyle == 1 || infoStyle == 2, infoStyle == 2)
        }
    }

    inner class VH(val view: FlowContentDramaCellView) : RecyclerView.ViewHolder(view)
}
