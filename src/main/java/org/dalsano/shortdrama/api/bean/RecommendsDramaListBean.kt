/*
 * Converts the server's DramaInfo list into a ListDataHelper result of UNovel items, treating
 * missing data as an empty list.
 */
package org.dalsano.shortdrama.api.bean

import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.db.DramaInfo

class RecommendsDramaListBean : BaseDataBean<List<DramaInfo>>() {
    fun toListResult(): ListDataHelper.ListResult {
        return ListDataHelper.ListResult(
            data?.map { value -> value.toUNovel() } ?: emptyList(), null
        )
    }
}
