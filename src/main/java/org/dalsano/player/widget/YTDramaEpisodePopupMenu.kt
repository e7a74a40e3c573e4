/*
 * Shows a drama's episode list in a bottom popup that fills the screen width and 60% of its
 * height, with the drama's title and completion status above a pager. The init block splits the
 * episodes into segments with buildDramaEpisodeData and gives one pager page to each segment. Each
 * page lists its chapters through YTDramaEpisodeContentPageAdapter, which receives the popup's
 * playing chapter and onSelected callback. The pager opens on the segment that holds the playing
 * chapter, and that page scrolls to the chapter only the first time it is bound.
 */
package org.dalsano.player.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.quavitix.app.R
import org.quavitix.app.databinding.DramaPlayerEpisodeContentPagerBinding
import org.quavitix.app.databinding.DramaPlayerEpisodePopupBinding
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.FixedPopupWindow
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import splitties.resources.color

class YTDramaEpisodePopupMenu(
    var context: Context,
    var drama: UNovel,
    episodeData: UNovelEpisodeData,
    var playing: UNovelChapter?,
    var close: () -> Unit,
    var onSelected: (UNovelChapter) -> Unit,
) : FixedPopupWindow(context) {
    init {
        this.apply {
            setAnimationStyle(R.style.bottom_dialog_style)
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // runCatching swallows any exception thrown while setting the soft input mode, so building
        // the popup still continues.
        runCatching {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        setBackgroundDrawable(ColorDrawable(appCtx.resources.getColor(R.color.transparent)))
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DramaPlayerEpisodePopupBinding.inflate(layoutInflater)
        binding.txtDramaTitle.setText(XMViewUtil.localeString(drama.title))
        // An iscompleted value of 0 shows the not-ended text, and any other value shows the ended
        // text.
        binding.txtDramaStatus.setText(if (drama.iscompleted == 0) AndroidP.fromHtml(appStr(R.string.info_format_not_end)) else AndroidP.fromHtml(appStr(R.string.info_format_end)))
        binding.ivClose.onClickQuickSafely { this@YTDramaEpisodePopupMenu.close.invoke() }
        val dramaEpisode = buildDramaEpisodeData(drama, episodeData, 1, 9999)
        // Picks the index of the first segment whose epsiodeData contains the playing chapter. For
        // example, if the chapter sits in the third segment, the pager opens on page 2. If no
        // segment contains it, the pager opens on page 0.
        val defPage = dramaEpisode.filter { it.epsiodeData.contains(playing) }.takeIf { it.isNotEmpty() }?.get(0)?.let { dramaEpisode.indexOf(it) } ?: 0
        // The page indicator is hidden, so only the pager itself is shown.
        binding.MagicIndicator.gone()
        binding.vp2.apply {
            adapter = EpisodePagerAdapter(context, dramaEpisode, defaultSelectedIndex = defPage)
            setCurrentItem(defPage)
        }
        // Replaces the WRAP_CONTENT height set above with 60% of the screen height. For example, a
        // 2000 px screen gives a 1200 px popup.
        height = (Tools.getScreenHeight(appCtx) * 0.6f).toInt()
        this.setContentView(binding.root)
    }

    /**
     * Passes straight through to the superclass without changing anything.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * Declared as an inner class so bind can read the popup's playing chapter and onSelected
     * callback.
     */
    inner class EpisodePageViewHolder(var context: Context, var binding: DramaPlayerEpisodeContentPagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind installs a new layout manager and a new adapter, so a recycled holder never
         * keeps the previous segment's list.
         */
        fun bind(data: UDramaEpisodeSegment, skipToPlaying: Boolean) {
            YTDramaEpisodeContentPageAdapter(data, playing, onSelected).also { adapter ->
                val manager = LinearLayoutManager(context)
                binding.rvPageContent.layoutManager = manager
                // The decoration is added only once, so a rebound holder keeps a single 9dp spacer
                // on its RecyclerView.
                if (binding.rvPageContent.itemDecorationCount == 0) {
                    binding.rvPageContent.addItemDecoration(RecyclerViewItemDecoration.instance(9.dp, splitties.init.appCtx.color(R.color.transparent)))
                }
                binding.rvPageContent.adapter = adapter
                if (skipToPlaying) {
                    playing?.let {
                        val index = data.epsiodeData.indexOf(it)
                        // An index of 0 is already at the top, so no scroll is needed. An index of
                        // -1 means the chapter is not in this segment, so it is skipped too.
                        if (index > 0) {
                            binding.rvPageContent.scrollToPosition(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * skipToPlaying is a mutable flag that onBindViewHolder reads and then clears.
     */
    inner class EpisodePagerAdapter(var context: Context, var list: List<UDramaEpisodeSegment>, var skipToPlaying: Boolean = true, var defaultSelectedIndex: Int = 0) : RecyclerView.Adapter<EpisodePageViewHolder>() {
        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: EpisodePageViewHolder, position: Int) {
            if (position == defaultSelectedIndex) {
                holder.bind(list[position], skipToPlaying)
                // Clearing the flag means that when the default page is bound again after paging
                // away, it does not jump back to the playing chapter.
                skipToPlaying = false
            } else {
                holder.bind(list[position], false)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodePageViewHolder {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Passing the parent with attach set to false gives the page its layout params without
            // adding it to the parent, because the pager adds it.
            val binding = DramaPlayerEpisodeContentPagerBinding.inflate(layoutInflater, parent, false)
            return EpisodePageViewHolder(context, binding)
        }
    }

}
