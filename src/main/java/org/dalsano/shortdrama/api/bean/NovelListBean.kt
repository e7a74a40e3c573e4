/*
 * Turns a wrapped UNovel page into a ListDataHelper.ListResult for paging.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.core.web.ListDataHelper

class NovelListBean : BaseDataBean<NovelListDataBean>(), Serializable {
    fun toListResult(): ListDataHelper.ListResult {
        val data = data
        val nextPath = data?.nextPath
        // A null payload gives an empty list, and a next page index exists only when nextPath is
        // non-null.
        return ListDataHelper.ListResult(
            data?.data ?: emptyList(),
            nextPath?.let { ListDataHelper.ListDataPageIndex(mutableMapOf("path" to it)) })
    }
}
