/*
 * Relays hot-word clicks to the SearchAdapter's listener, tagging each RecommendWord with the
 * adapter constant that matches its type.
 */
package org.dalsano.shortdrama.ui.home.competitive.search

import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHotWords

class SearchAdapterHotWordListener(adapter: SearchAdapter) :
    SearchHotWords.OnHotWordClickListener {

    private val adapter: SearchAdapter

    init {
        this.adapter = adapter
    }

    /**
     * Anything that is not a RecommendWord is ignored. mListener is read on every click, so a
     * listener set later still gets events, and a null listener drops them.
     */
    override fun onHotWordSelected(`object`: Any?) {
        if (`object` is RecommendWord) {
            val recommendWord: RecommendWord = `object`
            val listener = adapter.mListener ?: return
            // Types 0 to 4 map in order to keyword, keyword-book, author, board and classify. For
            // example, type 2 reports RECOMMEND_AUTHOR, and any other type sends nothing.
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
