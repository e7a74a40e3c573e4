/*
 * Base RecyclerView view holder whose subclasses must implement a no-argument onViewRecycled hook.
 */
package com.wellevel.wv.store.competitive.recycleview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class IRecycleableVH(itemView: View):RecyclerView.ViewHolder(itemView) {

    abstract fun onViewRecycled()
}
