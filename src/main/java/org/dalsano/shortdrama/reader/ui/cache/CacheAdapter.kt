package org.dalsano.shortdrama.reader.ui.cache

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.adapter.RecyclerAdapter
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.web.UriHelper
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.reader.cache.CacheBook
import org.dalsano.shortdrama.reader.ui.ReadBookActivity
import org.quavitix.app.databinding.LabReadingItemDownloadBinding

/**
 * Rows of the offline-cache screen: a book, how many of its chapters are cached, and the state of
 * an export.
 */
class CacheAdapter(context: Context, private val callBack: CallBack) :
    RecyclerAdapter<UNovel, LabReadingItemDownloadBinding>(context) {

    /** Per book id, the keys of its cached chapters. */
    val cacheChapters = hashMapOf<String, HashSet<String>>()

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        LabReadingItemDownloadBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: LabReadingItemDownloadBinding,
        item: UNovel,
        payloads: MutableList<Any>
    ) {
        holder.itemView.tag = item
        binding.tvName.text = item.title
        binding.tvAuthor.text = item.author
        val cached = cacheChapters[item.id]
        binding.tvDownload.text = if (cached == null) "…" else "${cached.size}/${item.total_episodes.coerceAtLeast(0)}"
        val msg = callBack.exportMsg(item.id)
        val progress = callBack.exportProgress(item.id)
        if (msg != null || progress != null) {
            binding.tvMsg.visible()
            binding.tvMsg.text = msg ?: ""
            binding.progressExport.visible()
            binding.progressExport.progress = progress ?: 0
        } else {
            binding.tvMsg.gone()
            binding.progressExport.gone()
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: LabReadingItemDownloadBinding) {
        binding.ivDownload.setOnClickListener { handleDownloadClick(this, holder, binding, it) }
        holder.itemView.setOnClickListener { onItemClick(it) }
    }

    interface CallBack {
        fun exportProgress(bookUrl: String): Int?
        fun exportMsg(bookUrl: String): String?
    }

    companion object {
        /** The download button of a row: stops the running download, or caches the book from its reading position on. */
        @JvmStatic
        fun handleDownloadClick(adapter: CacheAdapter, holder: ItemViewHolder, binding: LabReadingItemDownloadBinding, view: View) {
            val book = adapter.getItem(holder.layoutPosition) ?: return
            if (CacheBook.isRun()) {
                CacheBook.stop(adapter.context)
            } else {
                CacheBook.start(
                    adapter.context, book.id, book.lastWatchEpisode?.order ?: 0,
                    book.total_episodes, book.contentType
                )
            }
        }

        /** A row tapped: the book (the row's tag) opens in the reader. */
        @JvmStatic
        fun onItemClick(view: View) {
            val book = view.tag as? UNovel ?: return
            UriHelper.startActivitySafty(view.context, ReadBookActivity.InstanceForShelf(view.context, book, "cache"))
        }
    }
}
