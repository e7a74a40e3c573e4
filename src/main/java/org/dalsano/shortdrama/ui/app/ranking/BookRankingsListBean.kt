/*
 * Serializable holder for a ranking response: status code, text fields, payload and page index.
 */
package org.dalsano.shortdrama.ui.app.ranking

import java.io.Serializable

class BookRankingsListBean : Serializable {
    var code: Int = 0
    var info: String? = null
    var requestId: String? = null
    var toolTip: String? = null
    var data: XDataBean? = null
    var pageIndex: Int = 0
}
