/*
 * Shows the episodes of one drama segment as cover tiles in a RecyclerView. Each bind works out
 * whether the row is playing, coming soon or locked, then picks the overlay, blur and tip to
 * match. Taps go through the companion's static handlers. An episode tap reaches select, which
 * calls onSelected and then redraws every row. Binding reads the mutable playing and
 * playingResource fields, so callers must update them before the rows are redrawn.
 */
package org.dalsano.player.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.quavitix.app.R
import org.quavitix.app.databinding.DramaPlayerEpisodePopupEpisodeItemBinding
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.player.DramaPlayerHelper
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.raldeRexApp
import splitties.init.appCtx
import splitties.resources.color

/**
 * playing and playingResource are read on every bind, so changing them only shows once rows
 * rebind. context is used only for the reward dialog, which opens just when context is a
 * LegdoBaseActivity.
 */
class UDramaEpisodeContentPageAdapter(
    var context: Context,
    private val data: UDramaEpisodeSegment,
    var playing: UNovelChapter? = null,
    var playingResource: EpisodeContentCache?,
    var onSelected: (UNovelChapter) -> Unit
) : RecyclerView.Adapter<UDramaEpisodeContentPageAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.epsiodeData.size
    }

    inner class ViewHolder(var binding: DramaPlayerEpisodePopupEpisodeItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The callback runs before the full refresh, so the highlight moves only if onSelected has
     * already changed playing.
     */
    fun select(data: UNovelChapter) {
        onSelected(data)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val appConfig = raldeRexApp.appConfig

        // A null drama_id is passed on as an empty string.
        val maxFreeChapterOrder = appConfig.maxFreeChapterOrder(data.drama.drama_id ?: "")

        val item = data.epsiodeData[position]

        val hasWatched = DramaPlayerHelper.hasWatched(item)

        // Locked: beyond the free range for a non-VIP who hasn't watched it, and either flagged locked or the playing resource can't play
        val unlock = if (item.order >= maxFreeChapterOrder && !AccountManagerService.isVIP && !hasWatched) {
            // The check uses >=, so an order equal to the free limit is already outside the free
            // range. For example, with a limit of 10 and order 10, a non-VIP who hasn't watched it
            // is locked when lock is nonzero, or when this row is playing and canPlay() is false.
            // Order 9 is never locked.
            item.lock != 0 || (item == playing && playingResource?.canPlay() == false)
        } else {
            false
        }

        holder.binding.txtName.text = XMViewUtil.localeString(item.formatTitle())

        // A playing row that is also locked gets no playing overlay and falls through to the
        // coming-soon or locked branch.
        val playingEnabled = item == playing && !unlock
        holder.binding.txtName.isSelected = item == playing

        // Views are recycled, so the typeface is set in both cases to clear bold left over from an
        // earlier row.
        if (holder.binding.txtName.isSelected) holder.binding.txtName.setTypeface(null, Typeface.BOLD) else holder.binding.txtName.setTypeface(null, Typeface.NORMAL)

        holder.binding.ivCoverBg.isSelected = item == playing

        val serials = DramaPlayerHelper.hasSerialRewards(item)
        // The badge shows whenever the serial reward count from DramaPlayerHelper is above zero.
        holder.binding.llPlayerRewardsForSerial.visibility = if (serials > 0) View.VISIBLE else View.GONE

        if (holder.binding.llPlayerRewardsForSerial.isVisible) {
            // The listener is set only while the badge is visible, and it captures this bind's
            // position.
            holder.binding.llPlayerRewardsForSerial.onClickQuickSafely { onSerialRewardsClick(this, position, it) }
        }

        holder.binding.flPlaying.visibility = if (playingEnabled) View.VISIBLE else View.GONE
        // The watched marker is hidden on every path, whatever hasWatched returned.
        holder.binding.ivHasWatched.visibility = View.GONE
        val coverUrl: String = data.drama.cover_url.orEmpty()
        // Checks run in a fixed order: playing first, then coming soon, then locked. A coming-soon
        // row therefore shows its tip even when unlock is false.
        if (playingEnabled) {
            ImageLoader.setCoverData(holder.itemView.context, holder.binding.ivCoverBg, coverUrl, withoutAni = true, crop = true, radius = 6.dp)
            holder.binding.llTipMask.gone()
        } else if (item.isComingSoon) {
            holder.binding.llTipMask.visible()
            ImageLoader.setCoverData(
                holder.itemView.context,
                holder.binding.ivCoverBg,
                coverUrl = coverUrl,
                withoutAni = true,
                crop = true,
                radius = 6.dp,
                cornerType = RoundedCornersTransformation.CornerType.ALL,
                extralAnimations = listOf(BlurTransformation(28))
            )

            // Icon, text and color are all set on every path that shows the mask, so a recycled
            // row never keeps the VIP styling.
            holder.binding.ivLockTip.setImageResource(R.drawable.ic_drama_status_lock_coming_soon)
            holder.binding.tvLockTip.setText(R.string.drama_status_tip_coming_soon)
            holder.binding.tvLockTip.setTextColor(appCtx.color(R.color.white))
        } else {
            if (unlock) {
                holder.binding.llTipMask.visible()
                // Locked rows get the same blurred, fully rounded cover as coming-soon rows, but
                // with the VIP icon, text and color.
                ImageLoader.setCoverData(
                    holder.itemView.context,
                    holder.binding.ivCoverBg,
                    coverUrl = coverUrl,
                    withoutAni = true,
                    crop = true,
                    radius = 6.dp,
                    cornerType = RoundedCornersTransformation.CornerType.ALL,
                    extralAnimations = listOf(BlurTransformation(28))
                )

                holder.binding.ivLockTip.setImageResource(R.drawable.ic_drama_status_lock_vip)
                holder.binding.tvLockTip.setText(R.string.drama_status_tip_vip)
                holder.binding.tvLockTip.setTextColor(appCtx.color(R.color.vip_color))
            } else {
                // An open row hides the mask and loads the cover without blur.
                holder.binding.llTipMask.gone()
                ImageLoader.setCoverData(
                    holder.itemView.context,
                    holder.binding.ivCoverBg,
                    coverUrl = coverUrl,
                    withoutAni = true,
                    crop = true,
                    radius = 6.dp,
                    cornerType = RoundedCornersTransformation.CornerType.ALL
                )
            }
            holder.binding.ivHasWatched.visibility = View.GONE
        }

        // The position is captured when the row is bound, and the handler looks the episode up
        // again at tap time.
        holder.itemView.onClickQuickSafely { onEpisodeItemClick(this, position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflater comes from the parent's context, so rows inherit the parent's theme.
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DramaPlayerEpisodePopupEpisodeItemBinding = DramaPlayerEpisodePopupEpisodeItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    companion object {
        /** The serial-play reward badge of the row at position: the offer's tip dialog. */
        @JvmStatic
        fun onSerialRewardsClick(adapter: UDramaEpisodeContentPageAdapter, position: Int, view: View) {
            val context = adapter.context
            // The reward count is recomputed at tap time and fed into the format string, which
            // HtmlCompat then renders as HTML.
            val serials = DramaPlayerHelper.hasSerialRewards(adapter.data.epsiodeData[position])
            (context as? LegdoBaseActivity<*, *>)?.let {
                TipDialogUtil.showTopRewardAnimationStyleDialog(
                    it,
                    null,
                    HtmlCompat.fromHtml(R.string.serial_play_offer_tip.appStr().format(serials), HtmlCompat.FROM_HTML_MODE_LEGACY),
                    R.string.ok.appStr(),
                    "res://R.drawable.ic_reward_tip",
                    0,
                    Color.WHITE,
                    {

                    },
                    null
                )
            }
        }

        /** A tap on the row at position selects its episode. */
        @JvmStatic
        fun onEpisodeItemClick(adapter: UDramaEpisodeContentPageAdapter, position: Int, view: View) {
            try {
                // If the episode list shrank after binding, the lookup can throw. Any Throwable is
                // swallowed, so the tap then does nothing.
                adapter.select(adapter.data.epsiodeData[position])
            } catch (ignored: Throwable) {
            }
        }
    }
}
