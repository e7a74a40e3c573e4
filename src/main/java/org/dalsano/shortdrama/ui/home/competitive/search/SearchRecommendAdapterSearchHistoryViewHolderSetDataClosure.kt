/*
 * Forwards a picked search-history entry to the SearchRecommendAdapter's listener, tagged as
 * HISTORY.
 */
package org.dalsano.shortdrama.ui.home.competitive.search

import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHistoryLayout

class SearchRecommendAdapterSearchHistoryViewHolderSetDataClosure(adapter: SearchRecommendAdapter) :
    SearchHistoryLayout.HistoryCallback {

    private val adapter: SearchRecommendAdapter

    init {
        this.adapter = adapter
    }

    /**
     * The object is passed on without any type check. If the adapter has no listener set, the call
     * does nothing.
     */
    override fun update(`object`: Any?) {
        val listener: SearchRecommendAdapter.SearchKeyListener = adapter.mListener ?: return
        listener.onSearchKeyChanged(`object`, adapter.HISTORY)
    }

}
