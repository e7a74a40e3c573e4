/*
 * Builds a popup window that lists a drama's episodes as swipeable pages, with one page for each
 * segment that buildDramaEpisodeData returns. The init block styles the window, fills the header
 * with the app name and the drama's completion status, picks the page that holds the playing
 * chapter and sizes the window. EpisodePagerAdapter creates the page holders. Each bind gives a
 * page its own YTDramaEpisodeContentPageAdapter, which shares the popup's playing chapter and
 * onSelected callback.
 */
package org.dalsano.player.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.quavitix.LauncherIconHelp
import org.quavitix.app.R
import org.quavitix.app.databinding.DramaPlayerEpisodeContentPagerBinding
import org.quavitix.app.databinding.YtDramaPlayerEpisodeHorizontalPopupBinding
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.FixedPopupWindow
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.extension.getDp
import org.dalsano.core.extension.getStatusBarHeight
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import splitties.init.appCtx
import splitties.resources.color

class YTDramaEpisodeHorizontalPopupMenu(
    var context: Context,
    var drama: UNovel,
    var episodeData: UNovelEpisodeData,
    var playing: UNovelChapter?,
    var close: () -> Unit,
    var onSelected: (UNovelChapter) -> Unit
) : FixedPopupWindow(context) {

    init {
        animationStyle = R.style.bottom_dialog_style

        isTouchable = true
        this.isFocusable = true
        this.isOutsideTouchable = true
        // These match-parent and wrap-content sizes are replaced further down by the screen-based
        // width and height.
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // If setting the soft input mode throws, the failure is dropped and the popup is still
        // built.
        runCatching {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        setBackgroundDrawable(ColorDrawable(getAppCtx().resources.getColor(R.color.transparent)))

        val popupContentView =
            YtDramaPlayerEpisodeHorizontalPopupBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // The status bar height is added to the existing top padding so the header row sits below
        // the status bar, since the window spans the full screen height.
        popupContentView.llTop.updatePadding(top = popupContentView.llTop.paddingTop +  context.getStatusBarHeight())
        popupContentView.txtDramaTitle.text = LauncherIconHelp.currentLauncher().app_name_res.appStr()
        // A null or zero iscompleted picks the not-finished string and any other value picks the
        // finished one; the chosen string is parsed as HTML before display.
        popupContentView.txtDramaStatus.text =
            AndroidP.fromHtml((if ((drama.iscompleted ?: 0) == 0) R.string.info_format_not_end else R.string.info_format_end).appStr())

        // pagers
        val pages = buildDramaEpisodeData(drama, episodeData, 1, 9999)
        // Finds the segment whose episode list contains playing. If playing is null or belongs to
        // no segment, the first page is used; with playing in the third segment, selectIndex is 2.
        val playingSegment = pages.find {
            it.epsiodeData.contains(playing)
        }
        val selectIndex =  if (playingSegment != null) {
            pages.indexOf(playingSegment)
        } else {
            0
        }

        val svcPagerAdapter = EpisodePagerAdapter(context, pages, defaultSelectedIndex = selectIndex)
        popupContentView.vp2.setAdapter(svcPagerAdapter)
        popupContentView.vp2.setCurrentItem(selectIndex)
        // The menu opens in landscape: it takes 45% of the screen's width and its full height; on a
        // 2400x1080 landscape screen, width is 1080 and height 1080.
        width = (Tools.getScreenWidth(getAppCtx()) * 0.45f).toInt()
        height = Tools.getScreenHeight(getAppCtx())
        contentView = (popupContentView.root)
        // Lets the window extend beyond the screen bounds instead of being clipped to them.
        isClippingEnabled = false
    }

    /**
     * skipToPlaying starts true and is cleared on the first bind of the page at
     * defaultSelectedIndex, so only that first bind scrolls to the playing chapter. A later rebind
     * of that page, for example after swiping away and back, does not scroll.
     */
    inner class EpisodePagerAdapter(
        var context: Context,
        var list: List<UDramaEpisodeSegment>,
        var skipToPlaying: Boolean = true,
        var defaultSelectedIndex: Int = 0
    ) : RecyclerView.Adapter<EpisodePageViewHolder>() {

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: EpisodePageViewHolder, position: Int) {
            if (position == defaultSelectedIndex) {
                holder.bind(list[position], skipToPlaying)
                skipToPlaying = false
            } else {
                holder.bind(list[position], false)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodePageViewHolder {
            val binding = DramaPlayerEpisodeContentPagerBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent,
                false
            )
            return EpisodePageViewHolder(context, binding)
        }
    }

    inner class EpisodePageViewHolder constructor(
        var context: Context,
        var binding: DramaPlayerEpisodeContentPagerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind creates a new layout manager and adapter that read the popup's current playing
         * value, so a recycled holder shows only the new segment's rows.
         */
        fun bind(data: UDramaEpisodeSegment, skipToPlaying: Boolean) {
            val adapter = YTDramaEpisodeContentPageAdapter(
                data = data,
                onSelected = onSelected,
                playing = playing
            )
            binding.rvPageContent.layoutManager = LinearLayoutManager(context)
            // The spacer decoration is added only on the first bind of a page holder, so a recycled
            // holder keeps a single spacer.
            if (binding.rvPageContent.itemDecorationCount == 0) binding.rvPageContent.addItemDecoration(
                RecyclerViewItemDecoration.instance(
                    9.getDp(),
                    appCtx.color(R.color.transparent)
                )
            )
            binding.rvPageContent.adapter = adapter

            if (skipToPlaying) {
                playing?.let { p ->
                    val selectedPos = data.epsiodeData.indexOf(p)
                    // indexOf gives -1 when playing belongs to another segment and 0 when it is
                    // already the first row, so neither case scrolls.
                    if (selectedPos > 0) {
                        binding.rvPageContent.scrollToPosition(selectedPos)
                    }
                }
            }
        }

    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
    }

}
