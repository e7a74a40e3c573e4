/*
 * Turns a tapped hot-search label from the SearchAdapter into a store_child client URL and opens
 * it with the adapter's context.
 */
package org.dalsano.shortdrama.ui.home.competitive.search

import android.net.Uri
import org.dalsano.shortdrama.ui.home.competitive.WVUriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHotWordLayout

class SearchAdapterHotwordTagLayoutVHClosure(adapter: SearchAdapter) :
    SearchHotWordLayout.CallBack {

    private val adapter: SearchAdapter

    init {
        this.adapter = adapter
    }

    override fun onTagClick(labelInfo: BoardHotLabelInfo.LabelInfo, isGroup: Boolean) {
        // id and pindaoId are inserted as they are, while name and actionUrl go through
        // Uri.encode. mChannelType is left empty and the from tag is a fixed text.
        val url = "client://store_child?flid=" + labelInfo.id + "&mChannelType=" +
                "&pindaoId=" + labelInfo.pindaoId +
                "&mBoardName=" + Uri.encode(labelInfo.name) +
                "&mAction=" + Uri.encode(labelInfo.actionUrl) +
                "&from=搜索-搜索热词"
        WVUriHelper.start(adapter.mContext, url)
    }


}
