/*
 * Shows search history records as wrapping rows of tappable text tags and reports taps through
 * HistoryCallback. setData clears the current tags and adds one tag per record. poll supplies each
 * tag's binding by reusing a pooled one or inflating a new one, and clear hands the used bindings
 * back to the pool through recycle. The pool is emptied when the view is detached from its window.
 */
package org.dalsano.core.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixTagLayoutBinding
import org.dalsano.core.app.SizeKT
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.dbv1.SearchHistoryRecord

class SearchHistoryLayout : FlexboxLayout {

    enum class DoStatus {
        UNDO,
        DOING,
        COMPLETED
    }

    private var callback: HistoryCallback? = null
    private var doStatus: DoStatus? = null

    /**
     * Pool of detached tag bindings that are ready for reuse. poll takes from the front and
     * recycle appends to the end.
     */
    private val bindingsCache by lazy { arrayListOf<QuavitixTagLayoutBinding>() }
    /**
     * Bindings currently shown as tags, tracked so that clear can return them to the pool.
     */
    private val usedViews = ArrayList<QuavitixTagLayoutBinding>()

    constructor(context: Context) : super(context) {
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        // Sets 2dp of padding on every side. Because clipToPadding is off, children may draw into
        // this padding.
        val unit = SizeKT._2dp
        setPadding(unit, unit, unit, unit)
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        val unit = SizeKT._2dp
        setPadding(unit, unit, unit, unit)
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        val unit = SizeKT._2dp
        setPadding(unit, unit, unit, unit)
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        init()
    }

    private fun init() {
        doStatus = DoStatus.UNDO
    }

    private fun addHistoryWord(history: SearchHistoryRecord) {
        val itemView: QuavitixTagLayoutBinding = poll()
        usedViews.add(itemView)
        itemView.textView.textSize = 13f
        itemView.textView.text = history.key
        // The listener captures this record, so a reused binding gets its listener replaced each
        // time it is added.
        itemView.textView.setOnClickListener {
            callback?.update(history)
        }
        // The layout params come from inflating with this layout as the parent.
        addView(itemView.textView, itemView.textView.layoutParams)
    }

    fun clear() {
        // Views are removed before their bindings are pooled, so each pooled text view has no
        // parent and can be added again.
        removeAllViews()
        for (i in usedViews) {
            recycle(i)
        }
        usedViews.clear()
    }

    fun clearBindingCache() {
        bindingsCache.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearBindingCache()
    }

    fun poll(): QuavitixTagLayoutBinding {
        return if (bindingsCache.isNotEmpty()) {
            val binding: QuavitixTagLayoutBinding = bindingsCache.removeFirst()
            // The background is set on both paths, so reused and new tags look the same.
            binding.textView.setBackgroundResource(R.drawable.selector_bg_search_keyword)
            binding
        } else {
            val inflater: LayoutInflater = LayoutInflater.from(appCtx)
            // attachToRoot is false, so inflating does not add the view here; addHistoryWord adds
            // it.
            val binding = QuavitixTagLayoutBinding.inflate(inflater, this, false)
            binding.textView.setBackgroundResource(R.drawable.selector_bg_search_keyword)
            binding
        }
    }

    fun recycle(textView: QuavitixTagLayoutBinding) {
        // A binding is pooled only while the pool holds 6 or fewer, so at most 7 are kept. Any
        // others are dropped.
        if (bindingsCache.size > 6) {
            return
        }
        bindingsCache.add(textView)
    }

    fun setCallback(callback: HistoryCallback? = null) {
        this.callback = callback
    }

    fun setData(isShowAllHistory: Boolean, list: List<SearchHistoryRecord>?) {
        clear()
        // A null or empty list leaves the layout empty, because clear has already run.
        if (list.isNullOrEmpty()) return
        // When isShowAllHistory is true, at most the first 12 records are shown, so 20 records
        // give 12 tags. When it is false, every record is shown.
        if (isShowAllHistory) {
            if (list.size > 12) {
                list.subList(0, 12).forEach { addHistoryWord(it) }
            } else {
                list.forEach { addHistoryWord(it) }
            }
        } else {
            list.forEach { addHistoryWord(it) }
        }
    }

    /**
     * Implementers must supply both key handlers. update is already provided, and it ignores null
     * or any value that is not a SearchHistoryRecord.
     */
    interface HistoryCallback {
        /** A tapped history word: its record. The search screen takes it as a click on its key. */
        fun update(bean: Any?) {
            (bean as? SearchHistoryRecord)?.let { onClickItemSearchHistory(it.key) }
        }
        fun onClickItemSearchHistory(key: String)
        fun onDeleteItemHistory(key: String)
    }
}
