/*
 * Serializable record holding an id that defaults to 0 and two nullable strings.
 */
package org.dalsano.shortdrama.ui.app.ranking

import java.io.Serializable

class ThirdCateListBean : Serializable {
    var id: Int = 0
    var name: String? = null
    var authorCategory: String? = null
}
