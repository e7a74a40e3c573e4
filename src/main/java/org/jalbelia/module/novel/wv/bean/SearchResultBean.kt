/*
 * Serializable shape of a paged search reply. It holds a list of ResultBook entries with code,
 * count and page fields, plus nested Results and Tags holders whose fields are kept as strings or
 * untyped lists.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable

class SearchResultBean : Serializable{
    var list: List<ResultBook>? = null
    var code = 0
    var count = 0
    var pageCount = 0
    var pageNo = 0
    var results: Results? = null
    var tags: Tags? = null

    class Results : Serializable {
        var results: List<Any>? = null
        var recommendation: String? = null
    }

    class Tags : Serializable {
        var tags: String? = null
        var list: String? = null
        var showTags: String? = null
        var showText: String? = null
    }
}
