/*
 * Serializable page of XDataListBean entries, with an index that defaults to 0.
 */
package org.dalsano.shortdrama.ui.app.ranking

import java.io.Serializable

class XDataBean : Serializable {
    var index: Int = 0
    var dataList: List<XDataListBean>? = null
}
