/*
 * Serializable mutable data holder whose Ints start at 0 and whose list starts at null.
 */
package org.dalsano.shortdrama.ui.app.ranking

import java.io.Serializable

class CateListTwoBean:Serializable {
    var bookStatus = 0
    var sortType = 0
    var thirdCateId = 0
    var thirdCateList: List<ThirdCateListBean>? = null
}
