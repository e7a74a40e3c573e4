/*
 * Shows a book's chapter list for audio playback, with the book title, completion state and
 * episode count, and lets the user reverse the order or tap a chapter to play it. The caller fills
 * the dialog through setData before its views are built; initView then wires the RecyclerView, and
 * initData resets the sort label and scrolls to the current chapter. The adapter has no copy of
 * its own: it reads the dialog's chapters list and readingChapter directly. So an in-place
 * reversal, or a new readingChapter after a click, shows up once the adapter is notified. A tap
 * passes a network check and an mp3Exist check before the listener is called.
 */
package org.dalsano.core.audio.player

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Formatter
import java.util.Locale
import org.quavitix.app.R
import org.dalsano.quavitix.artmoze.optString
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.theme.getPrimaryColor
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.app.widget.dialog.BaseDialog
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.util.AndroidUtils
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.reader.audio.wv.WVAudioPlayService
import splitties.resources.color

class PlayerVolumeDialog : BaseDialog() {
    private var lvPlayerChapter: RecyclerView? = null
    private var btnPopClose: Button? = null
    private var txtSort: TextView? = null
    private var txtBookName: TextView? = null
    private var txtPlayerCount: TextView? = null
    private var txtBookStatus: TextView? = null
    private var volumeAdapter: PlayerVolumeAdapter? = null
    private var volumeListener: OnVolumeListener? = null
    /**
     * Shared with the adapter by reference; setData and toggleSortOrder change its contents in
     * place and never replace the list object.
     */
    val chapters: MutableList<UNovelChapter> = ArrayList<UNovelChapter>()
    private var playingChapterId: String? = null
    /**
     * The highlighted row; bind matches it with ==, so the highlight depends on UNovelChapter's
     * equality.
     */
    var readingChapter: UNovelChapter? = null
    var readBook: UNovel? = null

    interface OnVolumeListener {
        fun onVolumeChanged(chapter: UNovelChapter)
    }

    override fun getLayoutId(): Int {
        return R.layout.wv_pop_player_volume_layout
    }

    /**
     * Reads readBook and chapters, so setData must run first; otherwise the title stays blank and
     * the count shows zero.
     */
    override fun initView(view: View) {
        volumeAdapter = PlayerVolumeAdapter()
        lvPlayerChapter = view.findViewById<View>(R.id.lv_pop_player_WvChapter) as RecyclerView
        lvPlayerChapter?.adapter = volumeAdapter
        lvPlayerChapter?.setLayoutManager(LinearLayoutManager(requireContext()))
        btnPopClose = view.findViewById<Button>(R.id.btn_pop_close)!!
        txtSort = view.findViewById(R.id.tv_dir_sort)
        txtSort!!.onClickQuickSafely { toggleSortOrder(this, it) }
        txtBookName = view.findViewById<View>(R.id.tv_pop_player_name) as TextView
        txtPlayerCount = view.findViewById<View>(R.id.tv_pop_player_count) as TextView
        txtBookStatus = view.findViewById<View>(R.id.tv_pop_player_state) as TextView
        btnPopClose?.onClickQuickSafely { dismissOnClick(this, it) }
        readBook?.apply {
            XMViewUtil.setText(txtBookName, this.title ?: "")
            // Only iscompleted == 1 gets the finished label; any other value, null included, shows
            // not finished.
            XMViewUtil.setText(txtBookStatus, appStr(if (iscompleted == 1) R.string.info_format_end else R.string.info_format_not_end))
        }
        XMViewUtil.setText(txtPlayerCount, appStr(R.string.total_episodes_title_formatter, chapters.size))
        volumeAdapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun create() = PlayerVolumeDialog()

        private fun dismissOnClick(dialog: PlayerVolumeDialog, it: View) {
            dialog.dismiss()
        }

        /**
         * Reverses the shared list itself rather than a view of it, so row positions and the
         * adapter's data change together.
         */
        private fun toggleSortOrder(dialog: PlayerVolumeDialog, view: View) {
            // The selected state doubles as the sort flag: selected means the list is reversed, so
            // the label offers "In order" to go back.
            view.isSelected = !view.isSelected
            dialog.chapters.reverse()
            XMViewUtil.setText(
                view as TextView,
                appStr(if (view.isSelected) R.string.listen_sort_in_order else R.string.listen_sort_reverse)
            )
            dialog.volumeAdapter?.notifyDataSetChanged()
        }

        /**
         * Takes a duration in seconds. For example, 3725 gives hours 1, minutes 2 and seconds 5,
         * so "1:02:05"; 125 has no hours and gives "02:05".
         */
        fun formatTime(time: Int): String {
            val formatBuilder = StringBuilder()
            val formatter = Formatter(formatBuilder, Locale.getDefault())
            val seconds = time % 60
            val minutes = time / 60 % 60
            val hours = time / 3600
            formatBuilder.setLength(0)
            return if (hours > 0)
                formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                    .toString()
            else
                formatter.format("%02d:%02d", minutes, seconds)
                    .toString()
        }
    }

    /**
     * Uses txtSort, so it relies on initView having already found the views.
     */
    override fun initData() {
        // Each open starts in the unreversed order with the "Reverse" label, matching the list as given
        // to setData.
        txtSort!!.isSelected = false
        XMViewUtil.setText(txtSort!!, appStr(R.string.listen_sort_reverse))
        readingChapter?.apply {
            val readingPosition = chapters.indexOf(this)
            // indexOf returns -1 when the chapter is not in the list, and index 0 is already at
            // the top, so only later positions scroll.
            if (readingPosition > 0) {
                lvPlayerChapter?.scrollToPosition(readingPosition)
            }
        }
        XMViewUtil.setText(txtPlayerCount, appStr(R.string.total_episodes_title_formatter, chapters.size))
    }

    /**
     * Copies the items into the dialog's own list, so later changes to readDirInfo do not reach
     * the rows; a null readingChapter means no row is highlighted.
     */
    fun setData(readDirInfo: List<UNovelChapter>, readBook: UNovel, readingChapter: UNovelChapter?) {
        this.readBook = readBook
        chapters.clear()
        chapters.addAll(readDirInfo)
        this.readingChapter = readingChapter
    }

    fun setListener(ll: OnVolumeListener?) {
        volumeListener = ll
    }

    /**
     * Rebinds every row, so the playing icon picks up the current WVAudioPlayService.isRun()
     * state.
     */
    fun updateVolumeAdapter() {
        volumeAdapter?.notifyDataSetChanged()
    }

    /**
     * An inner class, so it reads the dialog's chapters, readingChapter and view helpers without
     * holding copies.
     */
    inner class PlayerVolumeAdapter :
        RecyclerView.Adapter<PlayerVolumeAdapter.ChapterViewHolder>() {

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
        }

        override fun getItemCount(): Int {
            return chapters.size
        }

        override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
            holder.bind(chapters[position], position)
        }

        inner class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val txtChapterName: TextView
            private val txtChapterTime: TextView
            private val txtChapterDate: TextView
            private val txtChapterPlaying: ImageView
            private val ivChapterLock: ImageView
            /**
             * Set on each bind so the click handler knows which chapter this recycled view now
             * shows.
             */
            var chapter: UNovelChapter? = null

            init {
                txtChapterName = itemView.findViewById<View>(R.id.tv_item_player_WvChapter_name) as TextView
                txtChapterTime = itemView.findViewById<View>(R.id.tv_item_player_WvChapter_time) as TextView
                txtChapterDate = itemView.findViewById<View>(R.id.tv_item_player_WvChapter_date) as TextView
                txtChapterPlaying = itemView.findViewById<View>(R.id.iv_item_player_WvChapter_playing) as ImageView
                ivChapterLock = itemView.findViewById<View>(R.id.iv_item_player_WvChapter_lock) as ImageView
                itemView.setOnClickListener {
                    onItemClick(
                        this,
                        this@PlayerVolumeDialog,
                        this@PlayerVolumeAdapter,
                        it
                    )
                }
            }

            fun bind(item: UNovelChapter, position: Int) {
                chapter = item
                // The current chapter gets the accent color, bold text and the playing icon, and
                // never shows the lock, whatever its position.
                if (readingChapter != null && item == readingChapter) {
                    txtChapterName.setTextColor(
                        if (AppConfigHelper.isEInkMode() || AppConfigHelper.isNightTheme())
                            splitties.init.appCtx.color(R.color.colorPrimary)
                        else getPrimaryColor(
                            this@PlayerVolumeDialog
                        )
                    )
                    txtChapterName.paint.isFakeBoldText = true
                    txtChapterPlaying.visibility = View.VISIBLE
                    ivChapterLock.visibility = View.GONE
                    // A static frame when the service is not running; otherwise it uses the
                    // animated drawable and starts it, which needs that resource to inflate as an
                    // AnimationDrawable.
                    if (!WVAudioPlayService.isRun()) {
                        txtChapterPlaying.setImageResource(R.drawable.voice_anim_1)
                    } else {
                        txtChapterPlaying.setImageResource(R.drawable.wv_voice_anim)
                        (txtChapterPlaying.drawable as AnimationDrawable).start()
                    }
                } else {
                    txtChapterName.setTextColor(
                        requireContext().getCompatColor(R.color.primaryText)
                    )
                    txtChapterName.paint.isFakeBoldText = false
                    // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same
                    // layout whether or not they are highlighted.
                    txtChapterPlaying.visibility = View.INVISIBLE
                    // Chapters from mFreeCount onward are locked; a negative value disables locking
                    if (mFreeCount >= 0 && position >= mFreeCount) {
                        ivChapterLock.visibility = View.VISIBLE
                    } else {
                        ivChapterLock.visibility = View.GONE
                    }
                }
                XMViewUtil.setText(txtChapterName, item.title ?: "")
                // Any exception from reading other becomes null through runCatching, and a null or
                // empty date hides the date view.
                val date = kotlin.runCatching { item.other?.optString("mp3CreateDate", "") ?: "" }.getOrNull()
                if (date.isNullOrEmpty()) {
                    txtChapterDate.gone()
                } else {
                    txtChapterDate.visible()
                    txtChapterDate.text = date
                }
                // mp3Time holds seconds as text. For example, "90" shows as "01:30", while a
                // missing key gives "0" and hides the view; a non-numeric value makes toInt throw,
                // runCatching turns that into null, which becomes 0 and also hides it.
                val time = kotlin.runCatching { item.other?.optString("mp3Time", "0")?.toInt() ?: 0 }.getOrNull() ?: 0
                if (time <= 0) {
                    txtChapterTime.gone()
                } else {
                    txtChapterTime.visible()
                    txtChapterTime.text = appStr(R.string.listen_chapter_duration, formatTime(time))
                }
            }

            /**
             * The checks run in this order: network first, then mp3Exist, then the listener. A
             * failure in either of the first two shows a toast and leaves the highlight unchanged.
             */
            private fun onItemClick(
                holder: ChapterViewHolder,
                dialog: PlayerVolumeDialog,
                adapter: PlayerVolumeAdapter,
                view: View,
            ) {
                if (!AndroidUtils.isOnline(appCtx)) {
                    ToastHelper.showToast(R.string.txt_please_check_net)
                    return
                }
                // Only the value 1 allows playback; "0", a missing key or non-numeric text all
                // fall to 0 and are rejected.
                val mp3Exist = runCatching { holder.chapter?.other?.optString("mp3Exist", "0")?.toInt() ?: 0 }.getOrNull() ?: 0
                if (mp3Exist != 1) {
                    ToastHelper.showToast(R.string.txt_have_not_listener_info)
                    return
                }
                // Without a listener a tap does nothing after the checks pass, and the highlight
                // does not move.
                if (dialog.volumeListener != null) {
                    holder.chapter?.let { dialog.volumeListener?.onVolumeChanged(it) }
                    // Moving the highlight here lets the next rebind mark the tapped row right
                    // away, before playback has confirmed it.
                    dialog.readingChapter = holder.chapter
                    adapter.notifyDataSetChanged()
                    // Refresh again once playback has had time to start
                    dialog.lvPlayerChapter?.postDelayed({
                        adapter.notifyDataSetChanged()
                    }, 1000)
                }
            }

        }

        /**
         * attachToRoot is false, so the RecyclerView adds the row itself while parent still
         * supplies the layout params.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
            return ChapterViewHolder(
                layoutInflater.inflate(
                    R.layout.wv_item_player_chapter_layout,
                    parent,
                    false
                )
            )
        }

        /**
         * With the default -1 no row is locked. With 3, rows at positions 0 to 2 are free, and any
         * row from position 3 on shows the lock unless it is the reading chapter.
         */
        var mFreeCount: Int = -1
    }
}
