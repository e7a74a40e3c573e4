/*
 * Binds each followed drama (UNovel) into a shelf list row, choosing between a full bind and a
 * partial update. convert does the full bind when the first payload is not a Bundle. Otherwise it
 * applies only the keys present in that Bundle. registerListener routes taps to callBack.open and
 * long presses to callBack.openDramaInfo, using the row's position at the time of the event. clear
 * drops the callback and the inflater; after that, rows inflate with the app-context system
 * inflater and clicks do nothing.
 */
package org.dalsano.shortdrama.ui.home.following.drama

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import org.quavitix.app.R
import org.quavitix.app.databinding.ShelfItemDramaListBinding
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.adapter.ItemViewHolder
import org.dalsano.core.app.theme.ColorUtils
import org.dalsano.core.app.theme.backgroundColor
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovel

class DramasAdapterList(
    context: Context,
    var callBack: BaseDramasAdapter.CallBack? = null
) : BaseDramasAdapter<ShelfItemDramaListBinding>(context) {

    fun clear() {
        callBack = null
        inflater = null
    }

    override fun getViewBinding(parent: ViewGroup): ShelfItemDramaListBinding {
        // With inflater cleared, inflation uses the system LayoutInflater obtained from the
        // application context.
        return ShelfItemDramaListBinding.inflate(
            inflater ?: appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            parent,
            false
        )
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ShelfItemDramaListBinding,
        item: UNovel,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is inspected, so an empty list or a non-Bundle payload gives null
        // and leads to the full bind.
        val bundle = payloads.getOrNull(0) as? Bundle
        if (bundle == null) {
            // full bind when no partial-update payload is present
            binding.root.setBackgroundColor(ColorUtils.withAlpha(context.backgroundColor, 0.5f))
            // A null title or introduction becomes an empty string before localeString.
            binding.tvName.text = XMViewUtil.localeString(item.title ?: "")
            binding.tvBrief.text = XMViewUtil.localeString(item.introduction ?: "")
            binding.tvSummary.text = item.watchInfoWithHighlight()
            ImageLoader.setCoverData(context, binding.ivCover, item.cover_url ?: "", true, true, 5.dp)
            // Any nonzero iscompleted, including negatives, selects info_format_end.
            binding.tvStatus.text = AndroidP.fromHtml(appStr(if (item.iscompleted != 0) R.string.info_format_end else R.string.info_format_not_end))
            updateType(binding, item.contentType)
            return
        }
        // Each key is applied on its own, and keys not listed below are ignored.
        bundle.keySet().forEach { key ->
            when (key) {
                "CONTENT_TYPE" -> {
                    // This case and INTRODUCTION read the value from item, not from the bundle, so
                    // item must already hold the new value.
                    updateType(binding, item.contentType)
                }

                "LAST_WATCH_EPISODE_TITLE" -> {
                    // A missing or null value clears the summary text.
                    val chars = bundle.getCharSequence(key)
                    if (chars != null) {
                        binding.tvSummary.setText(chars)
                    } else {
                        binding.tvSummary.setText("")
                    }
                }
                "TITLE" -> binding.tvName.text = XMViewUtil.localeString(bundle.getString(key))
                "COVER_URL" -> {
                    val url = bundle.getString(key) ?: ""
                    // URLs on that host get CENTER_CROP and all others get FIT_XY. The full bind
                    // never sets scaleType, so a recycled row keeps whichever mode was last set
                    // here.
                    if (url.startsWith("https://i.ytimg.com")){
                        binding.ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
                        ImageLoader.setCoverData(context, binding.ivCover, url, true, true, 6.dp)
                    } else {
                        binding.ivCover.scaleType = ImageView.ScaleType.FIT_XY
                        ImageLoader.setCoverData(context, binding.ivCover, url, true, true, 6.dp)
                    }
                }
                "IS_COMPLETED" -> {
                    // getInt returns 0 for a missing key, so only values above zero show the ended
                    // format.
                    val completed = bundle.getInt(key)
                    binding.tvStatus.text = AndroidP.fromHtml(appStr(if (completed > 0) R.string.info_format_end else R.string.info_format_not_end))
                }
                "INTRODUCTION" -> {
                    binding.tvBrief.text = XMViewUtil.localeString(item.introduction ?: "")
                }
            }
        }
    }

    override fun registerListener(
        holder: ItemViewHolder,
        binding: ShelfItemDramaListBinding
    ) {
        holder.itemView.onClickQuickSafely {
            // The position is read at click time, and a null item means no callback is made.
            getItem(holder.layoutPosition)?.let { callBack?.open(it) }
        }
        holder.itemView.setOnLongClickListener {
            val position = holder.layoutPosition
            getItem(position)?.let { callBack?.openDramaInfo(item = it) }
            // Returning true consumes the long press, so the click handler does not also fire.
            true
        }
    }

    /**
     * Only type 0 shows the drama flag; every other value hides it with gone. The audio flag is
     * always invisible, so it keeps its layout space.
     */
    private fun updateType(binding: ShelfItemDramaListBinding, type: Int) {
        if (type == 0) {
            binding.ivDramaFlag.visible()
            binding.ivAudioFlag.invisible()
        } else if (type == 1) {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.invisible()
        } else if (type == 2) {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.invisible()
        } else {
            binding.ivDramaFlag.gone()
            binding.ivAudioFlag.invisible()
        }
    }

}
