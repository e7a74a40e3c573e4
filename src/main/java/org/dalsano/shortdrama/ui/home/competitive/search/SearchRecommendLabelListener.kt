/*
 * Turns a tapped hot-search label from the SearchRecommendAdapter into a store_child client URL
 * and opens it with that adapter's context.
 */
package org.dalsano.shortdrama.ui.home.competitive.search

import android.net.Uri
import org.dalsano.shortdrama.ui.home.competitive.WVUriHelper
import org.dalsano.shortdrama.ui.home.competitive.bean.BoardHotLabelInfo
import org.dalsano.shortdrama.ui.home.competitive.search.widget.SearchHotWordLayout

class SearchRecommendLabelListener(adapter: SearchRecommendAdapter) :
    SearchHotWordLayout.CallBack {

    private val adapter: SearchRecommendAdapter

    init {
        this.adapter = adapter
    }

    override fun onTagClick(labelInfo: BoardHotLabelInfo.LabelInfo, isGroup: Boolean) {
        // Builds the same URL shape as the SearchAdapter label callback: id and pindaoId
        // unencoded, name and actionUrl passed through Uri.encode, an empty mChannelType and a
        // fixed from tag.
        val url = "client://store_child?flid=" + labelInfo.id + "&mChannelType=" +
                "&pindaoId=" + labelInfo.pindaoId +
                "&mBoardName=" + Uri.encode(labelInfo.name) +
                "&mAction=" + Uri.encode(labelInfo.actionUrl) +
                "&from=搜索-搜索热词"
        WVUriHelper.start(adapter.mContext, url)
    }


}
