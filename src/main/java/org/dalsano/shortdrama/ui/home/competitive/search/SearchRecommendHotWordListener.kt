/*
 * Relays hot-word clicks to the SearchRecommendAdapter's SearchKeyListener, tagging each
 * RecommendWord with the adapter constant that matches its type.
 */
package org.dalsano.shortdrama.ui.home.competitive.search

import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHotWords

class SearchRecommendHotWordListener(adapter: SearchRecommendAdapter) :
    SearchHotWords.OnHotWordClickListener {

    private val adapter: SearchRecommendAdapter

    init {
        this.adapter = adapter
    }

    /**
     * Arguments that are not a RecommendWord are ignored. mListener is read on each click, so a
     * null listener drops the event.
     */
    override fun onHotWordSelected(`object`: Any?) {
        if (`object` is RecommendWord) {
            val recommendWord = `object`
            val listener: SearchRecommendAdapter.SearchKeyListener = adapter.mListener ?: return
            // Types 0 to 4 map in order to keyword, keyword-book, author, board and classify. For
            // example, type 3 reports RECOMMEND_BOARD, and unknown types send nothing.
            when (recommendWord.type) {
                0 -> listener.onSearchKeyChanged(
                    `object`,
                    adapter.RECOMMEND_KEYWORD
                )
                1 -> listener.onSearchKeyChanged(
                    `object`,
                    adapter.RECOMMEND_KEYWORD_BOOK
                )
                2 -> listener.onSearchKeyChanged(
                    `object`,
                    adapter.RECOMMEND_AUTHOR
                )
                3 -> listener.onSearchKeyChanged(
                    `object`,
                    adapter.RECOMMEND_BOARD
                )
                4 -> listener.onSearchKeyChanged(
                    `object`,
                    adapter.RECOMMEND_CLASSIFY
                )
            }
        }
    }


}
