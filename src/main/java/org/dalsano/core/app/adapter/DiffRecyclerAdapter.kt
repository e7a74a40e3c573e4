package org.dalsano.core.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * List adapter that, on each setItems, works out in the background what changed against the shown
 * list (by diffItemCallback) and updates only those rows, with their change payloads.
 */
abstract class DiffRecyclerAdapter<ITEM, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    abstract val diffItemCallback: DiffUtil.ItemCallback<ITEM>

    private val asyncListDiffer: AsyncListDiffer<ITEM> by lazy {
        AsyncListDiffer(this, diffItemCallback)
    }

    fun setItems(items: List<ITEM>?) {
        asyncListDiffer.submitList(items?.toList())
    }

    fun getItems(): List<ITEM> = asyncListDiffer.currentList

    fun getItem(position: Int): ITEM? = asyncListDiffer.currentList.getOrNull(position)

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    abstract fun getViewBinding(parent: ViewGroup): ViewBinding

    abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>)

    open fun registerListener(holder: ItemViewHolder, binding: VB) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(getViewBinding(parent))
        registerListener(holder, holder.binding as VB)
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position) ?: return
        convert(holder, holder.binding as VB, item, payloads)
    }
}
