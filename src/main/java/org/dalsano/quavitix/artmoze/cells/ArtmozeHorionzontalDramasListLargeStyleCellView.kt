/*
 * Shows drama items in a horizontal RecyclerView as large cells, one fixed column. setData
 * replaces the item list, installs a horizontal layout manager, adds 20dp spacing once and
 * attaches a new adapter, so cells are created again on each bind. Each cover's width is computed
 * from the screen width when its holder is created.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dalsano.quavitix.artmoze.mapper.HorizontalScrollViewLargeArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.UDramaData
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.HorizontalRecyclerView
import org.dalsano.core.extension.getDp

class ArtmozeHorionzontalDramasListLargeStyleCellView constructor(
    context: Context,
    attrs: AttributeSet?
) : HorizontalRecyclerView(context, attrs) {

    val data = mutableListOf<UDramaData>()
    /**
     * Fixed at 1, so the spacing divisor and the width margin below use one column.
     */
    val col = 1

    fun setData(data: HorizontalScrollViewLargeArtmozeBean) {
        this.data.clear()
        this.data.addAll(data.data)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // col is 1, so the spacing is a full 20dp. It is added once, so binding the view again keeps it.
        if (itemDecorationCount == 0) {
            addItemDecoration(HorizontalSpaceItemDecoration(getDp(20) / col))
        }
        adapter = ContentPagerAdapter()
        adapter?.notifyDataSetChanged()
    }

    inner class ContentPagerAdapter : RecyclerView.Adapter<VH>() {
        override fun getItemCount(): Int {
            return data.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val viewHolder = VH(HorizontalViewPagerContentDramaStyleLargeCellView(context))
            viewHolder.view.binding.cvCover.apply {
                updateLayoutParams {
                    // With col 1 this subtracts 2 × 30dp, then divides by 1.5. Each cover
                    // therefore takes two thirds of the remaining width.
                    width =
                        ((Tools.getScreenWidth(viewHolder.view.context) - getDp(30) * (col + 1)) / 1.5f).toInt()
                }
            }
            return viewHolder
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Each holder only forwards its item to the cell; the large style takes no extra
            // options.
            holder.setData(data[position])
        }
    }

    inner class VH(val view: HorizontalViewPagerContentDramaStyleLargeCellView) :
        RecyclerView.ViewHolder(view) {
        fun setData(drama: UDramaData) {
            view.setData(drama)
        }
    }


}
