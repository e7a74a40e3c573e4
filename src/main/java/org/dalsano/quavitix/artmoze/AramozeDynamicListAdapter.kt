/*
 * Shows a list of beans in a RecyclerView: each bean's layoutRes serves as its view type,
 * ArtmozeManger builds the holder for that type, and the bean binds itself into that holder.
 */
package org.dalsano.quavitix.artmoze

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean

class AramozeDynamicListAdapter: RecyclerView.Adapter<BaseViewHolder>() {

    private val mData by lazy {
        ArrayList<BaseArtmozeBean>()
    }

    val _data: MutableList<BaseArtmozeBean> get() = mData

    fun addData(beans: List<BaseArtmozeBean>): Boolean {
        // The old size is the first new index, so 3 rows plus 2 beans announces positions 3 and 4.
        val begin = mData.size
        mData.addAll(beans)
        notifyItemRangeInserted(begin, beans.size)
        return false
    }

    fun clear() {
        mData.clear()
    }

    fun getItem(i: Int) = mData[i]

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].layoutRes
    }

    fun setData(beans: List<BaseArtmozeBean>) {
        mData.clear()
        mData.addAll(beans)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        mData[position].convert(holder)
    }

    /**
     * res is the layoutRes returned by getItemViewType, and it must be registered in
     * ArtmozeManger.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, res: Int): BaseViewHolder {
        return ArtmozeManger.createViewHolder(res, viewGroup)
    }
}
