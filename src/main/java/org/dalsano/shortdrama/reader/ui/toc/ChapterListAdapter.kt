package org.dalsano.shortdrama.reader.ui.toc

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.adapter.RecyclerAdapter
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.quavitix.app.databinding.LabReadingItemChapterListBinding

/**
 * The chapter list of a book: the chapter being read is checked and chapters whose file is cached
 * ([cacheFileNames]) are tagged; a tap opens the chapter.
 */
class ChapterListAdapter(context: Context, private val callback: Callback, private val inMenu: Boolean = false) :
    RecyclerAdapter<UNovelChapter, LabReadingItemChapterListBinding>(context) {

    val cacheFileNames = hashSetOf<String>()

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        LabReadingItemChapterListBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: LabReadingItemChapterListBinding,
        item: UNovelChapter,
        payloads: MutableList<Any>
    ) {
        val reading = callback.readingChapter()
        binding.tvChapterName.text = item.formatTitle()
        binding.tvChapterName.isSelected = item == reading
        if (item == reading) binding.ivChecked.visible() else binding.ivChecked.invisible()
        if (!item.volume && cacheFileNames.contains(item.fileName)) {
            binding.tvTag.visible()
        } else {
            binding.tvTag.invisible()
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: LabReadingItemChapterListBinding) {
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                if (!it.volume) callback.openChapter(it)
            }
        }
    }

    interface Callback {
        fun openChapter(bookChapter: UNovelChapter)
        fun readingChapter(): UNovelChapter?
    }
}
