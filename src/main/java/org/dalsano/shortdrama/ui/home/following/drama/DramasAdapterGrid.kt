/*
 * Binds saved dramas into grid cells and forwards taps to a callback. convert always refreshes the
 * type flags first. With no Bundle payload it rebinds the whole cell from the UNovel through
 * upRefresh; with one, it updates only the views named by the Bundle's keys. Clicks call
 * callBack.open and long clicks call callBack.openDramaInfo. clear drops the callback and the
 * inflater.
 */
package org.dalsano.shortdrama.ui.home.following.drama

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import org.quavitix.app.R
import org.quavitix.app.databinding.ShelfItemDramaGridBinding
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovel

class DramasAdapterGrid(context: Context, var callBack: BaseDramasAdapter.CallBack?) : BaseDramasAdapter<ShelfItemDramaGridBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        // When clear has nulled the adapter's inflater, a new one is taken from the application
        // context so inflation still works.
        val inflater = inflater ?: appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ShelfItemDramaGridBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ItemViewHolder, binding: ShelfItemDramaGridBinding, item: UNovel, payloads: MutableList<Any>) {
        updateType(binding, item.contentType)
        // Only the first payload is examined. If it is not a Bundle, or there are no payloads, the
        // cell is rebound in full.
        val bundle = payloads.getOrNull(0) as? Bundle
        if (bundle == null) {
            upRefresh(binding, item)
        } else {
            // Each key in the payload updates one view and unknown keys are ignored. For example,
            // a payload with keys TITLE and IS_COMPLETED leaves the cover and the summary
            // untouched.
            for (key in bundle.keySet()) {
                when (key) {
                    "TITLE" -> {// title
                        val title = bundle.getString(key)
                        binding.tvName.text = XMViewUtil.localeString(title)
                    }

                    "COVER_URL" -> {// 封面
                        val coverUrl = bundle.getString(key) ?: ""
                        // URLs containing this host are cropped to fill the cover, and every other
                        // URL is stretched with FIT_XY. Apart from that, the load call is the same
                        // in both branches.
                        if (coverUrl.contains("https://i.ytimg.com")) {
                            binding.ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
                            ImageLoader.setCoverData(context, binding.ivCover, coverUrl, true, true, 10.dp)
                        } else {
                            binding.ivCover.scaleType = ImageView.ScaleType.FIT_XY
                            ImageLoader.setCoverData(context, binding.ivCover, coverUrl, true, true, 10.dp)
                        }
                    }

                    "LAST_WATCH_EPISODE_TITLE" -> {// 最后一集标题
                        // A null summary clears the text, so a recycled cell does not keep the
                        // previous item's episode title.
                        val content = bundle.getCharSequence(key)
                        if (content != null) {
                            binding.tvSummary.text = content
                        } else {
                            binding.tvSummary.text = ""
                        }
                    }

                    "IS_COMPLETED" -> {// 是否完结
                        // Any non-zero value counts as completed, so 1 or 2 both select
                        // info_format_end. The chosen string resource is parsed as HTML.
                        val isCompleted = bundle.getInt(key)
                        binding.tvStatus.text = AndroidP.fromHtml(appStr(if (isCompleted != 0) R.string.info_format_end else R.string.info_format_not_end))
                    }
                }
            }
        }
    }

    /**
     * Full rebind from the UNovel, used on first binds and for payloads that are not a Bundle. It
     * applies the same cover rule as the COVER_URL payload.
     */
    private fun upRefresh(binding: ShelfItemDramaGridBinding, item: UNovel) {
        val coverUrl = item.cover_url ?: ""
        if (coverUrl.contains("https://i.ytimg.com")) {
            binding.ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.setCoverData(context, binding.ivCover, coverUrl, true, true, 9.dp)
        } else {
            binding.ivCover.scaleType = ImageView.ScaleType.FIT_XY
            ImageLoader.setCoverData(context, binding.ivCover, coverUrl, true, true, 9.dp)
        }
        binding.tvName.text = XMViewUtil.localeString(item.title ?: "")
        // Here the summary comes from watchInfoWithHighlight, whereas a payload update sets the
        // raw episode title directly.
        val str = item.watchInfoWithHighlight()
        binding.tvSummary.text = str
        binding.tvStatus.text = AndroidP.fromHtml(appStr(if (item.iscompleted != 0) R.string.info_format_end else R.string.info_format_not_end))
    }

    /**
     * Only contentType 0 shows the drama flag; every other value hides it with gone. The audio
     * flag is made invisible in all cases, so it keeps its layout space but is never shown.
     */
    private fun updateType(binding: ShelfItemDramaGridBinding, contentType: Int) {
        when (contentType) {
            0 -> {
                binding.ivDramaFlag.visible()
                binding.ivAudioFlag.invisible()
            }

            1 -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.invisible()
            }
            2 -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.invisible()
            }
            else -> {
                binding.ivDramaFlag.gone()
                binding.ivAudioFlag.invisible()
            }
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ShelfItemDramaGridBinding) {
        holder.itemView.apply {
            setOnClickListener {
                // layoutPosition is read when the click happens, not at bind time, so the item
                // matches the cell's current position. When getItem returns null, nothing is
                // opened.
                getItem(holder.layoutPosition)?.let {
                    callBack?.open(it)
                }
            }
            setOnLongClickListener {
                getItem(holder.layoutPosition)?.let { item ->
                    callBack?.openDramaInfo(item)
                }
                // Returning true consumes the long press, so the regular click listener does not
                // also fire.
                true
            }
        }
    }

    /**
     * After this call, clicks reach no callback and getViewBinding falls back to the application
     * context's inflater.
     */
    fun clear() {
        this.callBack = null
        this.inflater = null
    }
}
