package org.dalsano.shortdrama.reader.ui.cache

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.adapter.RecyclerAdapter
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.dbv1.UNovel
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

    interface CallBack {
        fun exportProgress(bookUrl: String): Int?
        fun exportMsg(bookUrl: String): String?
    }
}
