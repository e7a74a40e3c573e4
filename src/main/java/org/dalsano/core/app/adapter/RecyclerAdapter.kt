package org.dalsano.core.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * List adapter over a list of [ITEM], each row a view binding [VB]: getViewBinding makes a row,
 * registerListener sets its listeners once, convert binds an item (with the change payloads).
 */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val itemList = mutableListOf<ITEM>()

    /** A copy of the items; setting it replaces them all. */
    var items: List<ITEM>
        get() = itemList.toList()
        set(value) = setItems(value)

    @JvmName("replaceItems")
    fun setItems(items: List<ITEM>?) {
        itemList.clear()
        if (items != null) itemList.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ITEM? = itemList.getOrNull(position)

    fun addItems(newItems: List<ITEM>) {
        val start = itemList.size
        itemList.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    fun removeItem(position: Int) {
        if (position !in itemList.indices) return
        itemList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeItem(item: ITEM) {
        removeItem(itemList.indexOf(item))
    }

    override fun getItemCount(): Int = itemList.size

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
