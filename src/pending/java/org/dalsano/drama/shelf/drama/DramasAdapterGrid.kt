/*
 * Grid adapter that binds DramaInfo items into ShelfItemDramaGridBinding cells. convert does a
 * full bind when no Bundle payload arrives. Otherwise it acts on the keys of the first payload
 * only: "refresh" and "name" rewrite the title, and "cover" reloads the image. Other keys are
 * ignored. A tap calls CallBack.open, and a long press calls openDramaInfo.
 */
package org.dalsano.drama.shelf.drama

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import org.quavitix.app.databinding.ShelfItemDramaGridBinding
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.db.DramaInfo

class DramasAdapterGrid(context: Context, private val callBack: BaseDramasAdapter.CallBack) :
    BaseDramasAdapter<ShelfItemDramaGridBinding>(context) {

    private fun upRefresh(binding: ShelfItemDramaGridBinding, item: DramaInfo) {
        binding.tvName.text = XMViewUtil.localeString(item.title ?: "")
    }

    override fun getViewBinding(parent: ViewGroup): ShelfItemDramaGridBinding {
        return ShelfItemDramaGridBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ShelfItemDramaGridBinding,
        item: DramaInfo,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read. An empty list or a payload that is not a Bundle gives
        // null and leads to a full bind.
        val bundle = payloads.getOrNull(0) as? Bundle
        // The summary is set on every bind, before the payload branch, with fixed text.
        XMViewUtil.setText(binding.tvSummary, "完结|共100集")

        if (bundle == null) {
            binding.tvName.text = XMViewUtil.localeString(item.title ?: "")
            XMViewUtil.setCoverData(context, binding.ivCover, item.cover_url ?: "")
            upRefresh(binding, item)
        } else {
            // Keys not listed below, such as "episodeCount" or "introduction", fall through the
            // when without any effect.
            bundle.keySet().forEach {
                when (it) {
                    "refresh" -> {
                        upRefresh(binding, item)
                    }

                    "name" -> {
                        binding.tvName.text = XMViewUtil.localeString(item.title ?: "")
                    }

                    "cover" -> {
                        binding.ivCover.load(
                            item.cover_url ?: "",
                            XMViewUtil.localeString(item.title ?: ""),
                            XMViewUtil.localeString("")
                        )
                    }
                }
            }
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ShelfItemDramaGridBinding) {
        holder.itemView.apply {
            setOnClickListener {
                // The position is read at click time, so the item matches the holder's current
                // place in the list; a null item means the call is skipped.
                getItem(holder.layoutPosition)?.let {
                    callBack.open(it)
                }
            }
            setOnLongClickListener {
                getItem(holder.layoutPosition)?.let {
                    callBack.openDramaInfo(it)
                }
                // Returning true consumes the long press, so no click event follows it.
                true
            }
        }

    }
}
