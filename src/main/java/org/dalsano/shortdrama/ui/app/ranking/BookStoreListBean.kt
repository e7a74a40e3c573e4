/*
 * Serializable store-list response carrying a code, current page, two item lists and a category
 * block.
 */
package org.dalsano.shortdrama.ui.app.ranking

import java.io.Serializable

class BookStoreListBean : Serializable {
    var code: Int = 0
    var curpage: Int = 0
    var data: List<WVDataListBean>? = null
    var dataList: List<WVDataListBean>? = null
    var cateListTwo: CateListTwoBean? = null
}
