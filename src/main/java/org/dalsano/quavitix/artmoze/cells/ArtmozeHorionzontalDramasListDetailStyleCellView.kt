/*
 * Shows drama items in a horizontal RecyclerView, with the look set by a bean. setData copies the
 * bean's items, clamps its column count, installs a horizontal layout manager, replaces the
 * spacing decoration and attaches a new adapter. The column count drives the spacing, the cover
 * width and the text sizes. infoStyle decides what info each cell shows, and coverDim is passed to
 * every cell.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalsano.quavitix.artmoze.mapper.HorizontalScrollViewDetailArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.HorizontalRecyclerView
import org.dalsano.core.extension.getDp

class ArtmozeHorionzontalDramasListDetailStyleCellView constructor(
    context: Context,
    attrs: AttributeSet?
) : HorizontalRecyclerView(context, attrs) {

    var infoStyle = 0
    val data = mutableListOf<UDramaData>()
    var col = 2
    /**
     * Stays -1 until setData runs, and is passed to each cell on bind.
     */
    var coverDim:Float =-1f

    fun setData(data: HorizontalScrollViewDetailArtmozeBean) {
        this.data.clear()
        this.data.addAll(data.data)
        infoStyle = data.infoStyle
        // Column count is kept within 2..3
        col = 3.coerceAtMost(2.coerceAtLeast(data.col))
        coverDim = data.coverDim
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The spacing shrinks as columns grow. With col 2 it is 10dp, with col 3 about 6.7dp
        // (integer division of the pixel value). Binding the view again replaces the earlier spacing.
        if (itemDecorationCount > 0) removeItemDecorationAt(0)
        addItemDecoration(HorizontalSpaceItemDecoration(getDp(20) / col))
        // A fresh adapter makes the holders be created again, so they read the current col.
        adapter = ContentPagerAdapter()
        adapter?.notifyDataSetChanged()
    }

    inner class ContentPagerAdapter : RecyclerView.Adapter<VH>() {
        override fun getItemCount(): Int {
            return data.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val viewHolder = VH(HorizontalViewPagerContentDramaStyleFullDetailCellView(context))
            viewHolder.view.binding.cvCover.apply {
                updateLayoutParams {
                    // Only the divisor is truncated. For col 3 it is (3 + 0.9).toInt() = 3, so the
                    // width is (screen width − 5 × 20dp) / 3. For col 2 the divisor is 2.
                    if (col > 1) width =
                        (Tools.getScreenWidth(viewHolder.view.context) - getDp(20) * (col + 2)) / (col + 0.9f).toInt()
                    else width =
                        ((Tools.getScreenWidth(viewHolder.view.context) - getDp(20) * (col + 2)) / (1f + 0.2f)).toInt()
                }
            }
            // col 2 gives a 13.5 title and 11.25 info; col 3 gives about 13.17 and 11.0.
            viewHolder.view.binding.txtTitle.textSize = 12.5f + (2.0f / col)
            viewHolder.view.binding.txtInfo.textSize = 10.5f + (1.5f / col)
            return viewHolder
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // infoStyle 1 shows the title only, 2 shows the title and simple info, and any other
            // value shows neither.
            holder.setData(
                data[position],
                infoStyle == 1 || infoStyle == 2,
                infoStyle == 2
            )
        }
    }

    inner class VH(val view: HorizontalViewPagerContentDramaStyleFullDetailCellView) :
        RecyclerView.ViewHolder(view) {
        fun setData(drama: UDramaData, showTitle: Boolean, showSimpleInfo: Boolean) {
            view.setData(drama, coverDim,showTitle, showSimpleInfo)
        }
    }


}
