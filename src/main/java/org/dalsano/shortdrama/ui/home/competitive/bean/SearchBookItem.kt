package org.dalsano.shortdrama.ui.home.competitive.bean

import org.dalsano.shortdrama.db.DramaInfo

// 搜索用的 书籍信息
open class SearchBookItem : DramaInfo() {
    var isRecommend = false // 是否为推荐书籍， 默认 false
    var isNoResultRecommend = false // 是否为 无结果推荐书籍， 默认 false
    var readCount = 0 // 追剧人数
    /**
     * Popularity and grade are strings with preset defaults, so an unfilled item still shows
     * values.
     */
    var popularity = "1" // 热度
    var grade = "9.7"
    var categoryName: String = ""
    var isShowRanking = false // 是否展示排行信息
}
