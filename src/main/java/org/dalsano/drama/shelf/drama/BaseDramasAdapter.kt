/*
 * Base RecyclerView adapter for DramaInfo lists that supplies the diffing rules and a targeted
 * refresh. Items match by id. getChangePayload packs each changed field into a Bundle under its
 * own key, so subclasses can rebind only those parts in convert. CallBack hands item actions to
 * the host.
 */
package org.dalsano.drama.shelf.drama

import android.content.Context

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import org.dalsano.core.app.adapter.DiffRecyclerAdapter
import org.dalsano.shortdrama.db.DramaInfo

abstract class BaseDramasAdapter<VB : ViewBinding>(context: Context) :
    DiffRecyclerAdapter<DramaInfo, VB>(context) {

    /**
     * The getter builds a new callback object on every access.
     */
    override val diffItemCallback: DiffUtil.ItemCallback<DramaInfo>
        get() = object : DiffUtil.ItemCallback<DramaInfo>() {

            override fun areItemsTheSame(oldItem: DramaInfo, newItem: DramaInfo): Boolean {
                return oldItem.id == newItem.id
            }

            // DiffUtil asks for a payload only when this returns false. A change only to title,
            // introduction or cover_url therefore counts as no change.
            override fun areContentsTheSame(oldItem: DramaInfo, newItem: DramaInfo): Boolean {
                return oldItem.total_episodes == newItem.total_episodes
            }

            override fun getChangePayload(oldItem: DramaInfo, newItem: DramaInfo): Any? {
                val bundle = bundleOf()
                if (oldItem.total_episodes != newItem.total_episodes) {
                    bundle.putInt("episodeCount", newItem.total_episodes)
                }
                if (oldItem.title != newItem.title) {
                    bundle.putString("name", newItem.title)
                }
                if (oldItem.introduction != newItem.introduction) {
                    bundle.putString("introduction", newItem.introduction)
                }
                if (oldItem.cover_url != newItem.cover_url) {
                    bundle.putString("coverUrl", newItem.cover_url)
                }
                // Returning null instead of an empty Bundle lets the adapter fall back to a full
                // rebind.
                if (bundle.isEmpty) {
                    return null
                }
                return bundle
            }

        }

    /**
     * Scans linearly and stops at the first item whose id equals srcId; if no item matches,
     * nothing is notified.
     */
    fun notification(srcId: Int) {
        for (i in 0 until itemCount) {
            getItem(i)?.let {
                if (it.id == srcId) {
                    // The "refresh" key carries a null value. Subclasses react to the key's
                    // presence, not its value.
                    notifyItemChanged(i, bundleOf(Pair("refresh", null)))
                    return
                }
            }
        }
    }

    interface CallBack {
        fun open(book: DramaInfo)
        fun openDramaInfo(book: DramaInfo)
    }
}
