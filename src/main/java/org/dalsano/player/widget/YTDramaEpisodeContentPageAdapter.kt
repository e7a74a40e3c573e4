/*
 * Shows one segment of a drama's episodes as a list of rows, each with a title, a description and
 * the drama's cover. The adapter keeps the segment and the current playing chapter. On bind, each
 * row compares its chapter with playing to choose bold text, the selected state, a playing marker
 * and one of three cover styles. A tap passes the row's chapter to onSelected and then rebinds
 * every row, so the list reflects whatever playing holds at that moment.
 */
package org.dalsano.player.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.quavitix.app.R
import org.quavitix.app.databinding.YtDramaPlayerEpisodePopupEpisodeItemBinding
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.extension.getDp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovelChapter
import splitties.init.appCtx
import splitties.resources.color

@SuppressLint("NotifyDataSetChanged")
class YTDramaEpisodeContentPageAdapter(
    val data: UDramaEpisodeSegment,
    var playing: UNovelChapter? = null,
    var onSelected: (UNovelChapter) -> Unit
) :
    RecyclerView.Adapter<YTDramaEpisodeContentPageAdapter.ViewHolder>() {

    /**
     * Holds the row binding so onBindViewHolder can reach its views without lookups.
     */
    inner class ViewHolder(
        var binding: YtDramaPlayerEpisodePopupEpisodeItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The row is inflated with attachToRoot false, so the RecyclerView itself adds it to the
         * parent.
         */
        val binding =
            YtDramaPlayerEpisodePopupEpisodeItemBinding.inflate(getAppCtx().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        return ViewHolder(binding);
    }

    override fun getItemCount(): Int {
        return data.epsiodeData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data.epsiodeData[position]
        holder.binding.txtName.text = XMViewUtil.localeString(item?.formatTitle())
        holder.binding.txtDesc.text = item.desc()
        // Equality with playing decides which row is highlighted; when playing is null, no row is
        // highlighted.
        val isPlaying = item == playing
        holder.binding.txtName.isSelected = item == playing
        holder.binding.txtDesc.isSelected = item == playing
        when (holder.binding.txtName.isSelected) {
            true -> holder.binding.txtName.setTypeface(null, Typeface.BOLD)
            else -> holder.binding.txtName.setTypeface(
                null,
                Typeface.NORMAL
            )
        }
        holder.binding.ivCoverBg.isSelected = item == playing
        holder.binding.flPlaying.visibility = if (!isPlaying) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Every row shows the drama's cover rather than a per-episode image, and a missing cover
        // URL becomes an empty string.
        val url = data.drama.cover_url ?: ""
        // Playing takes precedence over coming soon, so a playing row never shows the lock mask.
        // Each branch sets the mask's visibility itself because a recycled holder keeps the
        // previous row's state.
        if (isPlaying) {
            ImageLoader.setCoverData(
                holder.itemView.context,
                holder.binding.ivCoverBg,
                url,
                withoutAni = true,
                crop = true,
                radius = 6.getDp(),
                cornerType = RoundedCornersTransformation.CornerType.ALL
            )
            holder.binding.llTipMask.gone()
        } else if (item.isComingSoon) {
            holder.binding.llTipMask.visible()
            // Coming-soon rows get the blur on top of the rounded crop, behind the lock icon and
            // tip text.
            ImageLoader.setCoverData(
                holder.itemView.context,
                holder.binding.ivCoverBg,
                url,
                withoutAni = true,
                crop = true,
                radius = 6.getDp(),
                cornerType = RoundedCornersTransformation.CornerType.ALL,
                extralAnimations = listOf(BlurTransformation(28))
            )
            holder.binding.ivLockTip.setImageResource(R.drawable.ic_drama_status_lock_coming_soon)
            holder.binding.tvLockTip.setText(R.string.drama_status_tip_coming_soon)
            holder.binding.tvLockTip.setTextColor(appCtx.color(R.color.white))
        } else {
            holder.binding.llTipMask.gone()
            ImageLoader.setCoverData(
                holder.itemView.context,
                holder.binding.ivCoverBg,
                url,
                withoutAni = true,
                crop = true,
                radius = 6.getDp(),
                cornerType = RoundedCornersTransformation.CornerType.ALL,
            )
        }

        holder.itemView.onClickQuickSafely {
            select(data = data.epsiodeData[position])
        }
    }

    /**
     * The chapter is reported first and then all rows are rebound. The highlight moves only if
     * playing has been changed by the time the rows are rebound.
     */
    fun select(data: UNovelChapter) {
        onSelected(data)
        notifyDataSetChanged()
    }
}
