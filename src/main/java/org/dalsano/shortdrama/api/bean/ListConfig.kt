/*
 * Serializable holder of the parameters for loading one list: model, action, uri, title, optional
 * string options, starting page index and integer datatype.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.core.web.ListDataHelper

class ListConfig(
    var listId: String? = "",
    var modelId: String,
    var action: String,
    var uri: String,
    var title: String,
    var options: Map<String, String>? = null,
    var startPage: ListDataHelper.ListDataPageIndex = ListDataHelper.ListDataPageIndex(),
    var list_datatype: Int = 0

) :
    Serializable {
}
