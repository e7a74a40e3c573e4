package org.dalsano.shortdrama.reader.ui.toc

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.adapter.RecyclerAdapter
import org.dalsano.shortdrama.dbv1.Bookmark
import org.quavitix.app.databinding.LabReadingItemBookmarkBinding

/**
 * The bookmarks of a book: chapter, marked text and note; a tap opens the place, a long press edits
 * the bookmark.
 */
class BookmarkAdapter(context: Context, private val callback: Callback, private val inMenu: Boolean = false) :
    RecyclerAdapter<Bookmark, LabReadingItemBookmarkBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        LabReadingItemBookmarkBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: LabReadingItemBookmarkBinding,
        item: Bookmark,
        payloads: MutableList<Any>
    ) {
        binding.tvChapterName.text = item.chapterName
        binding.tvBookText.text = item.bookText
        binding.tvContent.text = item.content
    }

    override fun registerListener(holder: ItemViewHolder, binding: LabReadingItemBookmarkBinding) {
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let { callback.onClick(it) }
        }
        holder.itemView.setOnLongClickListener {
            getItem(holder.layoutPosition)?.let { callback.onLongClick(it) }
            true
        }
    }

    interface Callback {
        fun onClick(bookmark: Bookmark)
        fun onLongClick(bookmark: Bookmark)
    }
}
