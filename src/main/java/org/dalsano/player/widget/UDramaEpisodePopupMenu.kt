/*
 * Builds a bottom popup that lists a drama's episodes as pages of segments, with a tab strip above
 * a ViewPager2 and a three-column grid on each page. One segment list feeds both the tab adapter
 * and the page adapter, so tab i always names page i. The popup opens on the segment that holds
 * the playing chapter. The first bind of that page scrolls its grid to the chapter once. Tapping a
 * chapter is handed to onSelected, and the close icon calls close.
 */
package org.dalsano.player.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.quavitix.app.R
import org.quavitix.app.databinding.DramaPlayerEpisodeContentPagerBinding
import org.quavitix.app.databinding.DramaPlayerEpisodePopupBinding
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.theme.indicator.ViewPagerHelper
import org.dalsano.core.app.theme.indicator.commonnavigator.CommonNavigator
import org.dalsano.core.app.widget.FixedPopupWindow
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import splitties.init.appCtx
import splitties.resources.color

class UDramaEpisodePopupMenu(
    var context: LegdoBaseActivity<*, *>,
    var drama: UNovel,
    var episodeData: UNovelEpisodeData,
    var playing: UNovelChapter?,
    var playingResource: EpisodeContentCache?,
    var close: () -> Unit,
    var onSelected: (UNovelChapter) -> Unit,
) : FixedPopupWindow(context) {

    /**
     * Both counts go to buildDramaEpisodeData to size the segments, and the column count is also
     * the grid span used in bind.
     */
    val EPISODE_ROW_COUNT = 5
    val EPISODE_COL_COUNT = 3

    init {
        animationStyle = R.style.bottom_dialog_style
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Any exception from setting the soft input mode is swallowed, so the popup is still
        // built.
        kotlin.runCatching {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        setBackgroundDrawable(ColorDrawable(appCtx.color(R.color.transparent)))
        val binding = DramaPlayerEpisodePopupBinding.inflate(context.layoutInflater)
        binding.txtDramaTitle.setText(XMViewUtil.localeString(drama.title))
        // Only iscompleted == 0 picks the not-ended string; any other value picks the ended one.
        // The chosen string is parsed as HTML.
        binding.txtDramaStatus.text = AndroidP.fromHtml(
            if (drama.iscompleted == 0) appStr(R.string.info_format_not_end) else appStr(
                R.string.info_format_end
            )
        )
        binding.ivClose.onClickQuickSafely {
            close()
        }

        val data = buildDramaEpisodeData(drama, episodeData, EPISODE_ROW_COUNT, EPISODE_COL_COUNT)

        val tabAdapter = UDramaSegmentTitleAdapter(binding.vp2, data)
        val pageAdapter = EpisodePagerAdapter(context, data)

        CommonNavigator(context).also {
            it.adapter = tabAdapter
            pageAdapter.skipToPlaying = true
            // If playing is null or in no segment, firstOrNull gives null, indexOf(null) gives -1,
            // and the index falls back to 0. If it is in the third segment, the index is 2.
            pageAdapter.defaultSelectedIndex = data.indexOf(data.firstOrNull {
                it.epsiodeData.contains(playing)
            }).takeIf { i -> i != -1 } ?: 0
            binding.vp2.adapter = pageAdapter
            binding.MagicIndicator.navigator = it
            ViewPagerHelper.bind(binding.MagicIndicator, binding.vp2)
            // This runs after the adapter is attached, because ViewPager2 ignores setCurrentItem
            // while it has no adapter.
            binding.vp2.setCurrentItem(pageAdapter.defaultSelectedIndex)
        }

        // This replaces the WRAP_CONTENT height with 60% of the screen; a 2000px screen gives
        // 1200px.
        height = (Tools.getScreenHeight(org.dalsano.core.extension.appCtx) * 0.6f).toInt()
        contentView = binding.root
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * Each page is one segment. The flag and the index are set by the popup before the adapter is
     * attached.
     */
    inner class EpisodePagerAdapter(
        var context: Context,
        var list: List<UDramaEpisodeSegment>,
        var skipToPlaying: Boolean = true,
        var defaultSelectedIndex: Int = 0
    ) :

        RecyclerView.Adapter<EpisodePageViewHolder>() {

        override fun getItemCount(): Int  {
            return list.size
        }

        override fun onBindViewHolder(holder: EpisodePageViewHolder, position: Int) {
            // The flag is cleared after the first bind of the default page, so rebinding it after
            // swiping away and back does not scroll again.
            if (position == defaultSelectedIndex) {
                holder.bind(list[position], skipToPlaying)
                skipToPlaying = false
            } else {
                holder.bind(list[position], false)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodePageViewHolder {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding =
                DramaPlayerEpisodeContentPagerBinding.inflate(layoutInflater, parent, false)
            return EpisodePageViewHolder(context, binding)
        }
    }

    inner class EpisodePageViewHolder(
        var context: Context, var binding: DramaPlayerEpisodeContentPagerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind creates a new content adapter and grid manager that share the popup's playing
         * chapter, its resource and its onSelected callback.
         */
        fun bind(data: UDramaEpisodeSegment, skipToPlaying: Boolean) {
            val adapter = UDramaEpisodeContentPageAdapter(
                context,
                data,
                playing,
                playingResource,
                onSelected
            )
            val lm = GridLayoutManager(context, EPISODE_COL_COUNT)
            binding.rvPageContent.layoutManager = lm
            binding.rvPageContent.adapter = adapter
            if (skipToPlaying) {
                val current = playing
                if (current != null) {
                    val target = data.epsiodeData.indexOf(current)
                    // A value of 0 is already at the top, and -1 means the chapter is not in this
                    // segment, so neither scrolls.
                    if (target > 0) {
                        binding.rvPageContent.scrollToPosition(target)
                    }
                }
            }
        }
    }
}
