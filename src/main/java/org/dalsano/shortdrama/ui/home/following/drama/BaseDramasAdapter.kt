package org.dalsano.shortdrama.ui.home.following.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.shortdrama.dbv1.UNovel

/**
 * Shelf adapter of the following tab: setItems diffs the new list against the shown one in the
 * background and rebinds only changed rows, with a Bundle of the changed fields (TITLE, COVER_URL,
 * LAST_WATCH_EPISODE_TITLE, IS_COMPLETED, INTRODUCTION, CONTENT_TYPE) as payload.
 * The inflater can be dropped (set to null) when the host goes away.
 */
abstract class BaseDramasAdapter<VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    var inflater: LayoutInflater? = LayoutInflater.from(context)

    private val diffItemCallback = object : DiffUtil.ItemCallback<UNovel>() {
        override fun areItemsTheSame(oldItem: UNovel, newItem: UNovel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UNovel, newItem: UNovel): Boolean {
            return getChangePayload(oldItem, newItem) == null
        }

        override fun getChangePayload(oldItem: UNovel, newItem: UNovel): Any? {
            val bundle = bundleOf()
            if (oldItem.title != newItem.title) {
                bundle.putString("TITLE", newItem.title)
            }
            if (oldItem.cover_url != newItem.cover_url) {
                bundle.putString("COVER_URL", newItem.cover_url)
            }
            val oldWatch = oldItem.watchInfoWithHighlight()
            val newWatch = newItem.watchInfoWithHighlight()
            if (oldWatch.toString() != newWatch.toString()) {
                bundle.putCharSequence("LAST_WATCH_EPISODE_TITLE", newWatch)
            }
            if (oldItem.iscompleted != newItem.iscompleted) {
                bundle.putInt("IS_COMPLETED", newItem.iscompleted)
            }
            if (oldItem.introduction != newItem.introduction) {
                bundle.putString("INTRODUCTION", newItem.introduction)
            }
            if (oldItem.contentType != newItem.contentType) {
                bundle.putInt("CONTENT_TYPE", newItem.contentType)
            }
            if (bundle.isEmpty) {
                return null
            }
            return bundle
        }
    }

    private val asyncListDiffer: AsyncListDiffer<UNovel> by lazy {
        AsyncListDiffer(this, diffItemCallback)
    }

    fun setItems(items: List<UNovel>?) {
        asyncListDiffer.submitList(items?.toList())
    }

    fun getItems(): List<UNovel> = asyncListDiffer.currentList

    fun getItem(position: Int): UNovel? = asyncListDiffer.currentList.getOrNull(position)

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    abstract fun getViewBinding(parent: ViewGroup): ViewBinding

    abstract fun convert(holder: ItemViewHolder, binding: VB, item: UNovel, payloads: MutableList<Any>)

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

    /**
     * The host screen: a tap opens the drama (player) or book (reader), a long press shows the
     * drama's context dialog.
     */
    interface CallBack {
        fun open(video: UNovel)
        fun openDramaInfo(item: UNovel)
    }
}
