/*
 * Shows one card for the latest watch-history item, filled from a UNovel by update or hidden
 * entirely when that item is null. Tapping the inner list area opens the history screen, while
 * tapping the card's root plays the item itself. update replaces the root click handler on every
 * call, so the item passed most recently is the one that plays. updateType picks the title and tip
 * strings from the item's contentType. The companion's onHistoryClick gives the same history
 * navigation as a static call.
 */
package org.dalsano.quavitix.artmoze.cells

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.quavitix.app.R
import org.quavitix.app.databinding.ArtmozeCellsRecentlyPlayingBinding
import org.dalsano.quavitix.artmoze.mapper.Tag
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.shortdrama.db.lastWatchEpisodeTitle
import org.dalsano.shortdrama.dbv1.UNovel

class ArtmozeRecentlyPlayingCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The layout is inflated with this view as its parent, so its children sit inside this
     * LinearLayout, and binding.root is the target for the play click.
     */
    val binding = ArtmozeCellsRecentlyPlayingBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        // Vertical so the inflated children stack top to bottom.
        orientation = VERTICAL

        // This handler is set once and opens history; it stays separate from the root handler set
        // in update.
        binding.llRecentlyPlayingList.onClickQuickSafely {
            UriHelper.startActivitySafty(context, OpenDataUtil.openHistory(appCtx))
        }
    }


    /**
     * Values 1 and 2 select alternate title and tip pairs; any other value, including 0, gets the
     * default pair.
     */
    private fun updateType(type: Int) {
        when (type) {
            1 -> {
                binding.tvTitle.setText(R.string.app_info_func_history1)
                binding.txtInfoTip.setText(R.string.recently_watching_tip1)
            }

            2 -> {

                binding.tvTitle.setText(R.string.app_info_func_history2)
                binding.txtInfoTip.setText(R.string.recently_watching_tip2)
            }

            else -> {
                binding.tvTitle.setText(R.string.app_info_func_history)
                binding.txtInfoTip.setText(R.string.recently_watching_tip)
            }
        }
    }

    //近期浏览
    fun update(dramaData: UNovel?) {
        // A null item means nothing to show, so gone() removes the card from layout instead of
        // leaving empty space.
        if (dramaData != null) {
            visible()

            updateType(dramaData.contentType)

            // The handler is set again on each update so it captures the current dramaData; an
            // empty string is passed when from is null.
            binding.root.onClickQuickSafely {
                UriHelper.startActivitySafty(
                    context,
                    OpenDataUtil.playVideo(appCtx, dramaData, dramaData.from ?: "")
                )
            }

            binding.txtTitle.text = XMViewUtil.localeString(dramaData.title)
            val lastWatchEpisodeTitle = dramaData.lastWatchEpisodeTitle
            // A null or empty episode title falls back to a generic string resource.
            binding.txtInfo.text =
                if (lastWatchEpisodeTitle.isNullOrEmpty()) appStr(R.string.recently_watching0)
                else lastWatchEpisodeTitle
            val tags = dramaData.tagList
            if (!tags.isNullOrEmpty()) {
                binding.tags.apply {
                    visible()
                    setData(tags.map {
                        // Each tag string becomes a Tag with that title and an empty second field.
                        Tag(title = it, "")
                    })
                }
            } else {
                // invisible rather than gone keeps the tag row's space, so the card's height does
                // not change when an item has no tags.
                binding.tags.invisible()
            }

            // The cover is cropped, shown without animation and rounded by 9dp on the left corners
            // only.
            ImageLoader.setCoverData(
                context,
                binding.ivCover,
                coverUrl = dramaData.cover_url,
                withoutAni = true,
                crop = true,
                9.dp,
                cornerType = RoundedCornersTransformation.CornerType.LEFT
            )

        } else {
            gone()
        }
    }

    /**
     * Does the same navigation as the list-area click in init.
     */
    companion object {
        /** The "recently playing" row: opens the watch history. */
        @JvmStatic
        fun onHistoryClick(context: Context, view: View?) {
            UriHelper.startActivitySafty(context, OpenDataUtil.openHistory(appCtx))
        }
    }
}
