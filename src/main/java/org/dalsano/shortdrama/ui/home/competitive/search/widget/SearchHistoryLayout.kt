/*
 * Lays out search-history words or recommended words as wrapping rows of tags and reports taps
 * through one callback. Each add call takes a binding from poll, records it in usedViews and adds
 * its text view. clear detaches every tag and hands the bindings to recycle, which keeps a bounded
 * cache. Both setData overloads call clear first, so each call replaces the current tags. The
 * spare cache is dropped when the view leaves the window.
 */
package org.dalsano.shortdrama.ui.home.competitive.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixTagLayoutBinding
import org.dalsano.core.app.SizeKT
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.db.SearchHistoryRecord
import org.dalsano.shortdrama.ui.home.competitive.search.RecommendWord

import splitties.init.appCtx

/**
 * 搜索历史流式排列布局
 */
class SearchHistoryLayout : FlexboxLayout {

    fun interface HistoryCallback {
        /**
         * Receives a SearchHistoryRecord or a RecommendWord, depending on which kind of tag was
         * tapped, so implementers must check the type.
         */
        fun update(history: Any?)
    }

    enum class DoStatus {
        UNDO, DOING, COMPLETED
    }

    private val bindingsCache = arrayListOf<QuavitixTagLayoutBinding>()
    private val usedViews = arrayListOf<QuavitixTagLayoutBinding>()
    private lateinit var doStatus: DoStatus
    private var callback: HistoryCallback? = null

    constructor(context: Context) : super(context) {
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        val i = SizeKT.get_2dp()
        setPadding(i, i, i, i)
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        val i = SizeKT.get_2dp()
        setPadding(i, i, i, i)
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        val i = SizeKT.get_2dp()
        setPadding(i, i, i, i)
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        init()
    }

    /**
     * 已搜索的历史搜索词点击
     */
    private fun onHistoryWordClick(view: View, record: SearchHistoryRecord) {
        callback?.update(record)
    }

    /**
     * 推荐搜索词点击
     */
    private fun onRecommendWordClick(view: View, word: RecommendWord) {
        callback?.update(word)
    }

    private fun init() {
        doStatus = DoStatus.UNDO
    }

    fun addHistoryWord(history: SearchHistoryRecord) {
        val tagView = poll()
        usedViews.add(tagView)
        // A record with a null item still gets a tag, with empty text.
        XMViewUtil.setText(tagView.textView, history.item ?: "")
        tagView.textView.setOnClickListener { onHistoryWordClick(it, history) }
        addView(tagView.textView, tagView.textView.layoutParams)
    }

    fun addRecommendWord(recommendWord: RecommendWord) {
        val tagView = poll()
        usedViews.add(tagView)
        XMViewUtil.setText(tagView.textView, recommendWord.text)
        tagView.textView.setOnClickListener { onRecommendWordClick(it, recommendWord) }
        addView(tagView.textView, tagView.textView.layoutParams)
    }

    fun clear() {
        // Views are removed before their bindings are cached, so a reused text view has no parent
        // when addView is called again; Android rejects adding a view that already has a parent.
        removeAllViews()
        usedViews.forEach { recycle(it) }
        usedViews.clear()
    }

    fun clearBindingCache() {
        bindingsCache.clear()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the spare cache is cleared; tags still on screen stay in usedViews and return to
        // the cache on the next clear.
        clearBindingCache()
    }

    fun poll(): QuavitixTagLayoutBinding {
        if (bindingsCache.isNotEmpty()) {
            val binding = bindingsCache.removeFirst()
            // The background is reapplied on every reuse, and a cached binding keeps the layout
            // params it got when it was inflated against this layout.
            binding.textView.setBackgroundResource(R.drawable.quavitix_selector_bg_search_keyword)
            return binding
        }
        val binding = QuavitixTagLayoutBinding.inflate(LayoutInflater.from(appCtx), this, false)
        binding.textView.setBackgroundResource(R.drawable.quavitix_selector_bg_search_keyword)
        return binding
    }

    fun recycle(binding: QuavitixTagLayoutBinding) {
        // The size check runs before the add, so the cache stops growing at seven bindings and any
        // further ones are dropped.
        if (bindingsCache.size > 6) return
        bindingsCache += binding
    }

    fun setCallback(callback: HistoryCallback) {
        this.callback = callback
    }

    fun setData(isShowAllHistory: Boolean, list: List<SearchHistoryRecord>?) {
        clear()
        if (list.isNullOrEmpty()) return
        // The list is cut to its first five only when the flag is set and there are more than
        // eight records. Ten records give five tags and eight records give all eight. With the
        // flag off, every record is shown.
        if (isShowAllHistory && list.size > 8) {
            list.subList(0, 5).forEach { addHistoryWord(it) }
        } else {
            list.forEach { addHistoryWord(it) }
        }
    }

    fun setData(list: List<RecommendWord>) {
        clear()
        list.forEach { addRecommendWord(it) }
    }

}
