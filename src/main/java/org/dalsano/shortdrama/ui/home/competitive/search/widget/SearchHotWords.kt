/*
 * Shows recommended search words as a vertical stack of rows with two items each. Each item is an
 * inflated view with a rank background from imgList and the word's text. setHotWord clears the old
 * rows and rebuilds them, showing at most imgList.size items. Taps pass the RecommendWord to the
 * listener set through setCallback.
 */
package org.dalsano.shortdrama.ui.home.competitive.search.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixItemSearchHotWordsBinding
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.Tools
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.util.XMViewUtil
import org.dalsano.shortdrama.ui.home.competitive.search.RecommendWord
import splitties.init.appCtx

class SearchHotWords(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    private var callback: OnHotWordClickListener? = null

    fun setCallback(callback: OnHotWordClickListener?) {
        this.callback = callback
    }

    /**
     * This is a getter, not a cached value: each read makes a new horizontal row with weight 1.
     */
    private val hotWotSeView: LinearLayout
        get() {
            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            )
            linearLayout.orientation = HORIZONTAL
            return linearLayout
        }

    fun setHotWord(list: List<RecommendWord>) {
        removeAllViews()
        setHotWordView(list)
    }

    private fun setHotWordView(list: List<RecommendWord>) {
        var llContainer: LinearLayout? = null
        val sizs = list.size
        for (i in 0 until sizs) {
            // Even indexes start a new row, so items pair up: 5 words give rows [0,1], [2,3], [4].
            if (i % 2 == 0) {
                llContainer = hotWotSeView
                addView(llContainer)
            }
            val holder: HotWordHolder = createHotWordHolder()
            holder.imageView!!.setImageResource(imgList[i])
            XMViewUtil.setText(holder.titleView, list[i].text)
            holder.rootView!!.onClickQuickSafely {
                callback?.onHotWordSelected(list[i])
            }
            llContainer!!.addView(holder.rootView)
            // The loop stops after index imgList.size - 1 (7), so 10 words show 8 items in 4 rows
            // and imgList[i] is never read past its end.
            if (i == imgList.size - 1) {
                return
            }
        }
    }

    private fun createHotWordHolder(): HotWordHolder {
        // The view is inflated without a parent, so the root's XML layout params are dropped and
        // replaced below.
        val binding = QuavitixItemSearchHotWordsBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
        val hotWordHolder = HotWordHolder().apply {
            imageView = binding.ivSearchHot
            titleView = binding.tvSearchHotTitle
            rootView = binding.root.apply {
                // Each item takes half of the screen width minus 30dp, so two fit side by side in
                // a row.
                layoutParams = LayoutParams(
                    (Tools.getScreenWidth(appCtx) - SizeKT._30dp) / 2,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        return hotWordHolder
    }

    companion object {
        /**
         * The order sets which background each position gets: index i uses imgList[i].
         */
        val imgList: IntArray by lazy {
            intArrayOf(
                R.drawable.wv_hot_one_bg, R.drawable.wv_hot_two_bg,
                R.drawable.wv_hot_three_bg, R.drawable.wv_hot_four_bg,
                R.drawable.wv_hot_five_bg, R.drawable.wv_hot_six_bg,
                R.drawable.wv_hot_seven_bg, R.drawable.wv_hot_eight_bg,
            )
        }
    }

    inner class HotWordHolder {
        var imageView: ImageView? = null
        var titleView: TextView? = null
        var rootView: View? = null
    }

    /**
     * The word arrives typed as Any?; setHotWordView passes the RecommendWord for the tapped item.
     */
    fun interface OnHotWordClickListener {
        fun onHotWordSelected(hotWord: Any?)
    }

}
